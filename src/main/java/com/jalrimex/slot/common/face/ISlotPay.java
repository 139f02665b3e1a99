/*
 * A channel that pays orders the slot server made; prePayOtherParam's extras go with the order
 * request, which may return null for none.
 */
package com.jalrimex.slot.common.face;

import com.jalrimex.slot.common.entry.ServerPayInfo;

import java.util.Map;

public interface ISlotPay {
	void pay(ServerPayInfo spi, ISlotCallback callback);

	boolean checkCanPay();

	Map<String, String> prePayOtherParam();
}
