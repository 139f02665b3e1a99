/*
 * The platform's network facts, read through b_2's context.
 */
package com.bridetra.platform.g;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridetra.platform.b_2;

public final class b {
    private static final b instance = new b();

    public static b a() {
        return instance;
    }

    /** The active network's connection type: "wifi", "mobile", "other", or "none". */
    public String i() {
        Context context = b_2.c().d();
        NetworkInfo info = context == null ? null
                : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }
}
