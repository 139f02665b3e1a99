/*
 * The platform's one instance: the context, app id and app key the request builders read, set by
 * one call of a(context, appId, appKey).
 */
package com.bridetra.platform;

import android.content.Context;

public final class b_2 {
    private static final b_2 instance = new b_2();
    private Context context;
    private String appId;
    private String appKey;

    public static b_2 c() {
        return instance;
    }

    public void a(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    public Context d() {
        return context;
    }

    public String f() {
        return appId;
    }

    public String g() {
        return appKey;
    }
}
