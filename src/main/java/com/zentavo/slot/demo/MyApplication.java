/*
 * Application subclass whose startup work is handled entirely by SlotApplication's
 * attachBaseContext.
 */
package com.zentavo.slot.demo;

import android.content.Context;

import com.jalrimex.slot.common.base.SlotApplication;

public class MyApplication extends SlotApplication {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		
	}
}
