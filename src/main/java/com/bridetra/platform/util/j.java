/*
 * The platform's key-value store on SharedPreferences; without a context it holds nothing.
 */
package com.bridetra.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class j {
    private final SharedPreferences prefs;

    private j(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static j a(Context context) {
        return new j(context == null ? null : context.getSharedPreferences("bdplatform", Context.MODE_PRIVATE));
    }

    /** The string stored under key, or null. */
    public String a(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }
}
