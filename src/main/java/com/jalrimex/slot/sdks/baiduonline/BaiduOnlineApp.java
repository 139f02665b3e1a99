/*
 * The Baidu online channel's application class: a game without an Application of its own names it
 * in its manifest; the slot start-up is SlotApplication's.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.jalrimex.slot.common.base.SlotApplication;

public class BaiduOnlineApp extends SlotApplication {
}
