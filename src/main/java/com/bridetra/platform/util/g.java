/*
 * The platform's logger, tagged with the name it was made for.
 */
package com.bridetra.platform.util;

import android.util.Log;

public final class g {
    private final String name;

    private g(String name) {
        this.name = name;
    }

    public static g a(String name) {
        return new g(name);
    }

    public void e(String msg) {
        Log.e(name, msg);
    }
}
