/*
 * Builds the JSON request bodies that are sent as strings. Most builders start from
 * buildBaseParams, which fills a new object with device, app, session and account fields, and then
 * add a numeric "tag" and their own fields. Three small builders skip the base and hold only state
 * values. The base object is kept in the params field and replaced on every call, so one instance
 * is shared between the base step and the caller until the next build. On JSONException every
 * builder returns null, so callers must handle a null string.
 */
package com.bridetra.platform.f;

import android.os.Build;

import com.baidu.bdgame.sdk.obf.k;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.platformsdk.BDPlatformUser;
import com.bridetra.platform.b_2;
import com.bridetra.platform.util.g;
import com.bridetra.platform.util.h;
import com.bridetra.platform.util.j;
import com.bridetra.platform.util.l;

import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    private g log = g.a(a.class.getName());
    /**
     * Always holds the most recent base object; buildBaseParams overwrites it, and the calling
     * builder then adds its fields to this same instance.
     */
    private JSONObject params = null;

    // Device, app and account fields shared by the request payloads
    private JSONObject buildBaseParams() throws JSONException {
        // Supplies only the "connecttype" value below.
        com.bridetra.platform.g.b networkInfo = com.bridetra.platform.g.b.a();
        this.params = new JSONObject();
        String connectType = networkInfo.i();
        String appId = b_2.c().f();
        String appKey = b_2.c().g();
        String imei = h.a();
        this.params.put("version", "3.7.2");
        this.params.put("ua", Build.MODEL);
        // No separator is inserted, so release "4.4" becomes "android4.4".
        this.params.put("os", new StringBuilder("android").append(Build.VERSION.RELEASE).toString());
        this.params.put("gameversion", l.a());
        this.params.put("channel", l.b());
        this.params.put("connecttype", connectType);
        this.params.put("imei", imei);
        this.params.put("appid", appId);
        this.params.put("appkey", appKey);
        // With org.json, putting a null value removes the key, so no "app_secret" entry appears in
        // the output.
        this.params.put("app_secret", null);
        // "sessionid", "push_channelid" and "push_userid" are read from the store that j.a(...)
        // returns, using the same strings as lookup keys.
        this.params.put("sessionid", j.a(b_2.c().d()).a("91sessionId"));
        this.params.put("udid", h.c());
        this.params.put("androidid", h.d());
        this.params.put("ipaddress", l.c());
        this.params.put("bdcuid", StatSDKService.getCuid(b_2.c().d()));
        this.params.put("push_channelid", j.a(b_2.c().d()).a("push_channelid"));
        this.params.put("push_userid", j.a(b_2.c().d()).a("push_userid"));
        // The four account keys are added only when b_2.c(), its d() and the user from
        // k.a().g(...) are all non-null; otherwise they are absent.
        if (!(b_2.c() == null || b_2.c().d() == null)) {
            BDPlatformUser user = k.a().g(b_2.c().d());
            if (user != null) {
                this.params.put("bduss", user.getBaiduBDUSS());
                this.params.put("oauthid", user.getBaiduOAuthUid());
                this.params.put("oauthtoken", user.getBaiduOAuthAccessToken());
                this.params.put("displayname", user.getDisplayName());
            }
        }
        return this.params;
    }

    /**
     * Base fields plus tag "110" and nothing else.
     */
    public String a() {
        try {
            JSONObject request = buildBaseParams();
            request.put("tag", String.valueOf(110));
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Base fields plus tag "600" and the login values; the orientation is sent as text, so 1
     * becomes "1".
     */
    public String a(String userId, String loginType, String accessToken, int screenOrient) {
        try {
            JSONObject request = buildBaseParams();
            request.put("tag", String.valueOf(600));
            request.put("userid", userId);
            request.put("logintype", loginType);
            request.put("accesstoken", accessToken);
            request.put("screen_orient", String.valueOf(screenOrient));
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Base fields plus tag "43" and the orientation as text.
     */
    public String c(int screenOrient) {
        try {
            JSONObject request = buildBaseParams();
            request.put("tag", String.valueOf(43));
            request.put("screen_orient", String.valueOf(screenOrient));
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Adds "dkuserid" from the same store as the session id and sets no "tag" key, unlike the
     * other base-derived builders.
     */
    public String d() {
        try {
            JSONObject request = buildBaseParams();
            request.put("dkuserid", j.a(b_2.c().d()).a("dkuserid"));
            if (b_2.c().d() != null) {
                BDPlatformUser user = k.a().g(b_2.c().d());
                if (user != null) {
                    // When a user exists, this repeats the display name that the base already put
                    // under "displayname".
                    request.put("username", user.getDisplayName());
                }
            }
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Base fields plus tag "601".
     */
    public String c() {
        try {
            JSONObject request = buildBaseParams();
            request.put("tag", String.valueOf(601));
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Base fields plus tag "44".
     */
    public String b() {
        try {
            JSONObject request = buildBaseParams();
            request.put("tag", String.valueOf(44));
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Builds a fresh object without base fields; on failure it prints the trace but does not use
     * the logger.
     */
    public String a(int stateCode) {
        try {
            JSONObject request = new JSONObject();
            request.put("state_code", stateCode);
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a fresh object without base fields; a null string argument leaves its key out.
     */
    public String a(int stateCode, String userId, String userName, String userSessionId) {
        try {
            JSONObject request = new JSONObject();
            request.put("state_code", stateCode);
            request.put("user_id", userId);
            request.put("user_name", userName);
            request.put("user_sessionid", userSessionId);
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds only "init_state", as a number rather than text.
     */
    public String b(int initState) {
        try {
            JSONObject request = new JSONObject();
            request.put("init_state", initState);
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the tag "104" body. With a user, "sessionid" from the base is replaced by the user's
     * uid and "userid" is set as well. When d() is null, the base is returned without tag,
     * statisticsid or product_key.
     */
    public String a(String statisticsId) {
        try {
            JSONObject request = buildBaseParams();
            if (b_2.c().d() != null) {
                BDPlatformUser user = k.a().g(b_2.c().d());
                if (user != null) {
                    String uid = user.getUid();
                    request.put("tag", String.valueOf(104));
                    request.put("sessionid", uid);
                    request.put("statisticsid", statisticsId);
                    // Only "userid" gets the "" fallback; a null uid has already gone into
                    // "sessionid", where it removes that key.
                    if (uid == null) {
                        uid = "";
                    }
                    request.put("userid", uid);
                    request.put("product_key", "opengame");
                } else {
                    request.put("tag", String.valueOf(104));
                    request.put("statisticsid", statisticsId);
                    request.put("product_key", "opengame");
                }
            }
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }

    /**
     * Same as a(String), but also adds the push title and content in both user branches.
     */
    public String a(String statisticsId, String pushTitle, String pushContent) {
        try {
            JSONObject request = buildBaseParams();
            if (b_2.c().d() != null) {
                BDPlatformUser user = k.a().g(b_2.c().d());
                if (user != null) {
                    String uid = user.getUid();
                    request.put("tag", String.valueOf(104));
                    request.put("sessionid", uid);
                    request.put("statisticsid", statisticsId);
                    if (uid == null) {
                        uid = "";
                    }
                    request.put("userid", uid);
                    request.put("product_key", "opengame");
                    request.put("push_title", pushTitle);
                    request.put("push_content", pushContent);
                } else {
                    request.put("tag", String.valueOf(104));
                    request.put("statisticsid", statisticsId);
                    request.put("product_key", "opengame");
                    request.put("push_title", pushTitle);
                    request.put("push_content", pushContent);
                }
            }
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            this.log.e(e.toString());
            return null;
        }
    }
}
