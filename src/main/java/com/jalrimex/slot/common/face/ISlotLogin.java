/*
 * A channel that signs players in; SlotMgr.login reaches it.
 */
package com.jalrimex.slot.common.face;

public interface ISlotLogin {
	void login(ISlotCallback callback);

	void logout();

	boolean supportLogout();
}
