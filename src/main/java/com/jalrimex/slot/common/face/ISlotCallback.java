/*
 * Result callback of the slot framework: iRetType is one of SlotConst's return codes, obj the
 * payload (a LoginInfo after a login) and desc the reason or message.
 */
package com.jalrimex.slot.common.face;

public interface ISlotCallback {
	void onCallback(int iRetType, Object obj, String desc);
}
