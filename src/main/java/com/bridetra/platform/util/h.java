/*
 * The device's ids, read through b_2's context; without one they are null.
 */
package com.bridetra.platform.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bridetra.platform.b_2;

import java.util.UUID;

public final class h {
    /** The IMEI, or null without a context or the permission to read it. */
    public static String a() {
        Context context = b_2.c().d();
        try {
            return context == null ? null
                    : ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** A device id made from the IMEI and ANDROID_ID, so the same on every call. */
    public static String c() {
        return UUID.nameUUIDFromBytes((a() + "/" + d()).getBytes()).toString();
    }

    public static String d() {
        Context context = b_2.c().d();
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
