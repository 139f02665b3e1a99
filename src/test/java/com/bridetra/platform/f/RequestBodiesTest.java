/*
 * Checks the JSON bodies made by this package's class a under Robolectric. Setup puts the app id
 * and key into b_2, writes a session id and dkuserid into the "bdplatform" preferences that j
 * reads, and hands a BDPlatformUser to k. Each test parses the output with org.json and compares
 * fields, then clears the user or b_2's context to see which fields drop out.
 */
package com.bridetra.platform.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Build;

import com.baidu.bdgame.sdk.obf.k;
import com.baidu.platformsdk.BDPlatformUser;
import com.bridetra.platform.b_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {
	private final a bodies = new a();

	/**
	 * This runs before every test, so a test that clears the user or the context does not leak
	 * into the next one.
	 */
	@Before
	public void signIn() {
		Context context = RuntimeEnvironment.getApplication();
		// b_2 keeps a single shared instance, so this call replaces whatever an earlier test left
		// there, including a null context.
		b_2.c().a(context, "1234567", "demoAppKey");
		context.getSharedPreferences("bdplatform", Context.MODE_PRIVATE).edit()
				.putString("91sessionId", "s-1").putString("dkuserid", "dk-1").commit();
		k.a().a(new BDPlatformUser("42", "bduss-1", "token-1", "玩家42"));
	}

	@Test
	public void baseBodiesCarryTheBaseFields() throws Exception {
		JSONObject body = new JSONObject(bodies.a());
		assertEquals("110", body.get("tag"));
		assertEquals("3.7.2", body.get("version"));
		assertEquals("android" + Build.VERSION.RELEASE, body.get("os"));
		assertEquals("1234567", body.get("appid"));
		assertEquals("demoAppKey", body.get("appkey"));
		assertEquals("1.0", body.get("gameversion"));
		assertEquals("baidu_online", body.get("channel"));
		// This matches the "mobile" branch of g.b.i, so the test relies on the emulated active
		// network being a connected mobile one.
		assertEquals("mobile", body.get("connecttype"));
		assertEquals("s-1", body.get("sessionid"));
		assertEquals("bduss-1", body.get("bduss"));
		assertEquals("token-1", body.get("oauthtoken"));
		// Two separately built bodies must carry the same udid, so the id has to be stable across
		// calls.
		assertEquals(body.get("udid"), new JSONObject(bodies.b()).get("udid"));

		body = new JSONObject(bodies.a("u1", "baidu", "at", 1));
		assertEquals("600", body.get("tag"));
		assertEquals("1", body.get("screen_orient"));
		assertEquals("43", new JSONObject(bodies.c(2)).get("tag"));
		assertEquals("601", new JSONObject(bodies.c()).get("tag"));
		assertEquals("44", new JSONObject(bodies.b()).get("tag"));
		body = new JSONObject(bodies.d());
		// d() is expected to have no tag, but to carry the stored dkuserid and the user's display
		// name.
		assertFalse(body.has("tag"));
		assertEquals("dk-1", body.get("dkuserid"));
		assertEquals("玩家42", body.get("username"));

		k.a().a(null);
		body = new JSONObject(bodies.d());
		// Once the user is cleared, d() must leave out every user field instead of writing nulls.
		assertFalse(body.has("bduss") || body.has("displayname") || body.has("username"));
	}

	@Test
	public void stateBodies() throws Exception {
		// This is an exact string comparison, so the field order and formatting of a(5) matter
		// here, unlike the parsed checks elsewhere.
		assertEquals("{\"state_code\":5}", bodies.a(5));
		JSONObject body = new JSONObject(bodies.a(1, null, "玩家42", "s-1"));
		assertFalse(body.has("user_id"));
		assertEquals("玩家42", body.get("user_name"));
		assertEquals(2, new JSONObject(bodies.b(2)).get("init_state"));
	}

	@Test
	public void statisticsBodiesFollowTheUser() throws Exception {
		JSONObject body = new JSONObject(bodies.a("st-1", "title", "text"));
		assertEquals("104", body.get("tag"));
		// While a user is set, sessionid is expected to hold the user's id "42" instead of the
		// stored "s-1".
		assertEquals("42", body.get("sessionid"));
		assertEquals("42", body.get("userid"));
		assertEquals("opengame", body.get("product_key"));
		assertEquals("title", body.get("push_title"));

		k.a().a(null);
		body = new JSONObject(bodies.a("st-1"));
		assertEquals("104", body.get("tag"));
		assertEquals("st-1", body.get("statisticsid"));
		// With no user, sessionid falls back to the "s-1" kept in preferences and userid is
		// absent.
		assertEquals("s-1", body.get("sessionid"));
		assertFalse(body.has("userid"));

		// With a null context, the tag and statistics fields are expected to vanish while appid
		// stays.
		b_2.c().a(null, "1234567", "demoAppKey");
		body = new JSONObject(bodies.a("st-1"));
		assertFalse(body.has("tag") || body.has("statisticsid"));
		assertEquals("1234567", body.get("appid"));
	}
}
