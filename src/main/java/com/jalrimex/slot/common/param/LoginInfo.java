/*
 * A login the slot server checked: the player's openid, the game id and the slot token.
 */
package com.jalrimex.slot.common.param;

public class LoginInfo {
	private final String sdkOpenid;
	private final int gameId;
	private final String slotToken;

	public LoginInfo(String sdkOpenid, int gameId, String slotToken) {
		this.sdkOpenid = sdkOpenid;
		this.gameId = gameId;
		this.slotToken = slotToken;
	}

	public String getSdkOpenid() {
		return sdkOpenid;
	}

	public int getGameId() {
		return gameId;
	}

	public String getSlotToken() {
		return slotToken;
	}
}
