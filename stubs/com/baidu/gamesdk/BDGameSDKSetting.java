/*
 * Stand-in for Baidu's game SDK (not the real SDK): the settings BDGameSDK.init takes.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Orientation { LANDSCAPE }

	private int appID;
	private String appKey;
	private Orientation orientation;

	public int getAppID() {
		return appID;
	}

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
