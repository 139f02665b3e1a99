/*
 * Stand-in for Baidu's platform SDK (not the real SDK): the signed-in account of the sign-in
 * stand-in, a plain local account.
 */
package com.baidu.platformsdk;

public class BDPlatformUser {
	private final String uid;
	private final String bduss;
	private final String accessToken;
	private final String displayName;

	public BDPlatformUser(String uid, String bduss, String accessToken, String displayName) {
		this.uid = uid;
		this.bduss = bduss;
		this.accessToken = accessToken;
		this.displayName = displayName;
	}

	public String getUid() {
		return uid;
	}

	public String getBaiduBDUSS() {
		return bduss;
	}

	public String getBaiduOAuthUid() {
		return uid;
	}

	public String getBaiduOAuthAccessToken() {
		return accessToken;
	}

	public String getDisplayName() {
		return displayName;
	}
}
