/*
 * An order the slot server made: its order number and the game's pay request.
 */
package com.jalrimex.slot.common.entry;

public class ServerPayInfo {
	private final String slotOrderNum;
	private final UserPayInfo userPayReq;

	public ServerPayInfo(String slotOrderNum, UserPayInfo userPayReq) {
		this.slotOrderNum = slotOrderNum;
		this.userPayReq = userPayReq;
	}

	public String getSlotOrderNum() {
		return slotOrderNum;
	}

	public UserPayInfo getUserPayReq() {
		return userPayReq;
	}
}
