/*
 * Stand-in for Baidu's statistics SDK (not the real SDK): the device's cuid, derived from the
 * build fingerprint and ANDROID_ID, the same on every call.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class StatSDKService {
	public static String getCuid(Context context) {
		String androidId = context == null ? ""
				: Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return UUID.nameUUIDFromBytes((Build.FINGERPRINT + androidId).getBytes()).toString()
				.replace("-", "").toUpperCase();
	}
}
