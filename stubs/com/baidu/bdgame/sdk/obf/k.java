/*
 * Stand-in for Baidu's game SDK internals (not the real SDK): holds the account that BDGameSDK's
 * sign-in stand-in signed in; g returns it, or null when no one is signed in.
 */
package com.baidu.bdgame.sdk.obf;

import android.content.Context;

import com.baidu.platformsdk.BDPlatformUser;

public class k {
	private static final k instance = new k();
	private BDPlatformUser user;

	public static k a() {
		return instance;
	}

	public void a(BDPlatformUser user) {
		this.user = user;
	}

	public BDPlatformUser g(Context context) {
		return user;
	}
}
