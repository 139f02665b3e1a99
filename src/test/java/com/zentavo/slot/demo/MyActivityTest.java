/*
 * Drives the demo game Activity through the slot framework under Robolectric. Each test starts a
 * local SlotServer on port 18080, builds MyActivity through its start-up lifecycle and names
 * "Game" as the listener. Results meant for the game appear as printed lines such as
 * Game._LoginSuc(...), which the test captures by swapping System.out. The channel's actions are
 * read from ShadowLog tags. Server requests run on their own threads and answer on the main
 * looper, so await idles the looper and polls the captured text. BDGameSDK's billing and listeners
 * are static fields, so the tests drive them directly.
 */
package com.zentavo.slot.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.jalrimex.slot.common.constant.SlotSdkId;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.server.SlotServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private SlotServer server;
	private ActivityController<MyActivity> controller;
	private MyActivity game;

	@Before
	public void launch() throws Exception {
		// Autoflush pushes every println into the buffer at once. await decodes the buffer as
		// UTF-8 because the messages hold Chinese text.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Port 18080 matches the SLOT_SERVER_HOST that appFactsForUnity expects.
		server = SlotServer.start(18080);
		controller = Robolectric.buildActivity(MyActivity.class).setup();
		game = controller.get();
		game.SetListener("Game");
	}

	@After
	public void stop() {
		server.stop();
		System.setOut(stdout);
		// Puts billing back to answering -31, the answer the first pay in
		// payMakesTheOrderAndTheChannelPaysIt expects.
		BDGameSDK.billing = order -> -31;
	}

	/** Runs the UI thread until the app or the slot server has printed text; returns all printed. */
	private String await(String text) throws InterruptedException {
		// 250 rounds of at least 20 ms give a limit of about five seconds before the
		// AssertionError.
		for (int i = 0; i < 250; i++) {
			// Idling the main looper runs the callbacks that SlotMgr.request posted through
			// runOnUiThread.
			shadowOf(Looper.getMainLooper()).idle();
			String seen = out.toString(StandardCharsets.UTF_8);
			if (seen.contains(text)) {
				return seen;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("never printed: " + text + "\n" + out.toString(StandardCharsets.UTF_8));
	}

	private List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startCreatesTheChannelFromTheSettings() {
		assertTrue(game.getApplication() instanceof MyApplication);
		List<SlotSdkId> payTypes = SlotMgr.getInstance().getSupportPayTypes();
		// getSupportPayTypes lists the channel only when its SdkParam's support types hold PAY, so
		// this also checks that flag.
		assertEquals(35, payTypes.get(0).getId());
		assertEquals("百度网游", payTypes.get(0).getName());
		assertTrue(logs("BDGameSDK").contains("init appId 1234567 ok"));
	}

	@Test
	public void loginSendsTheCheckedLoginToUnity() throws Exception {
		game.Login();
		String seen = await("Game._LoginSuc(");
		// The login line has the form openid$gameId$token: "35_" and digits, then game id 1001,
		// then a 36-character token in UUID form.
		assertTrue(seen, seen.matches("(?s).*Game\\._LoginSuc\\(35_\\d+\\$1001\\$[0-9a-f-]{36}\\).*"));
		assertTrue(SlotMgr.getInstance().getUserId().startsWith("35_"));
	}

	@Test
	public void loginFailsWhenCancelledRefusedOrUnreachable() throws Exception {
		game.Login();
		// Waiting for the first login makes sure BDGameSDK holds the login listener that the
		// following calls reuse.
		await("_LoginSuc(");
		BDGameSDK.loginListener.onResponse(-20, "cancel", null);
		await("Game._LoginFail(登录取消)");
		BDGameSDK.logout();
		BDGameSDK.loginListener.onResponse(0, "", null);
		await("Game._LoginFail(uid或token为空)");
		server.stop();
		BDGameSDK.loginListener.onResponse(0, "", null);
		// With the server stopped, SlotMgr.request turns the connection error into code -1 with
		// its connection-failure message, which reaches the game as a failed login.
		await("Game._LoginFail(服务器连接失败");
	}

	@Test
	public void payMakesTheOrderAndTheChannelPaysIt() throws Exception {
		game.Login();
		await("_LoginSuc(");
		game.Pay(600, 1, "60钻石", "G1", "d60", "", "", 0);
		String seen = await("Game._PayResult(1)");
		// The game passed pay type 0, yet the order carries payType=35, so 0 is expected to select
		// the current channel.
		assertTrue(seen, seen.contains("payType=35, price=600, count=1, productName=60钻石, orderNum=G1"));
		assertTrue(logs("BDGameSDK").stream().anyMatch(log -> log.matches(
				"pay SO\\d{14}0001 600 notify http://127.0.0.1:18080/order/baiduOnlineCallback: -31")));
		// Making billing answer 0 turns the second order into _PayResult(0).
		BDGameSDK.billing = order -> 0;
		game.Pay(600, 1, "60钻石", "G2", "d60", "", "", 35);
		await("Game._PayResult(0)");
	}

	@Test
	public void payFailsForAnUnknownPayTypeOrARefusedOrder() throws Exception {
		game.Pay(600, 1, "60钻石", "G1", "d60", "", "", 99);
		// 99 matches no listed pay type, so SlotMgr.pay fails it before any request.
		await("desc[未知支付方式99]");
		game.Pay(600, 1, "60钻石", "G1", "d60", "", "", 0);
		// With no login there is no openid or slot token; params leaves such nulls out, and the
		// refused order comes back with this desc.
		String seen = await("desc[未登录]");
		// endsWith makes sure _PayResult(1) is the last thing printed, so nothing follows the
		// refusal.
		assertTrue(seen.endsWith("Game._PayResult(1)\n"));
	}

	@Test
	public void shareOpensTheShareSheet() throws Exception {
		game.Share("一起玩", "来玩", "https://game.example", "", "", "token", 0);
		await("Game._ShareSuc()");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The empty image url is skipped, and the text and url are joined with a newline in that
		// order.
		assertEquals("来玩\nhttps://game.example", send.getStringExtra(Intent.EXTRA_TEXT));
		game.Share("一起玩", "", "", "", "", "token", 0);
		// With text, url and image url all empty, share fails without opening the sheet.
		await("Game._ShareFail(没有分享内容)");
	}

	@Test
	public void quitHandsOverToTheExitFlow() {
		assertTrue(game.QuitGame());
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// checkExit throws, which turns the exit flow's System.exit into an exception the test can
		// catch. checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("the exit flow did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removing the manager in finally keeps it from affecting later tests.
			System.setSecurityManager(null);
		}
		// The Activity is expected to be finishing even though the exit itself was stopped.
		assertTrue(game.isFinishing());
	}

	@Test
	public void loginAndPayLogsReachTheServer() throws Exception {
		// The first pay log, whose seventh argument is 0, is expected never to reach the server.
		// The second, with 35, arrives with the channel's name as payName.
		game.SendPayLog("G0", 1, 35, "60钻石", 0, "ok", 0, 600);
		game.SendLoginLog("35_7", 35, 1);
		game.SendPayLog("G1", 1, 35, "60钻石", 0, "ok", 35, 600);
		await("/log/pay");
		// The sleep gives a G0 request, had one been sent, time to print before the check that
		// none did.
		Thread.sleep(300);
		String seen = await("/log/login {sdkOpenId=35_7, channel=35, result=1, version=1.0}");
		assertTrue(seen, seen.contains("/log/pay {orderNum=G1, fx=1, channel=35, version=1.0, productName=60钻石, "
				+ "payName=百度网游, result=0, desc=ok, moneyFx=600}"));
		assertFalse(seen, seen.contains("G0"));
	}

	@Test
	public void accountSwitchLogsOutAndAnInvalidSessionLogsInAgain() throws Exception {
		game.Login();
		await("_LoginSuc(");
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		await("Game._Logout()");
		// Clearing the output lets the next await match only a login that follows the
		// session-invalid event.
		out.reset();
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		await("Game._LoginSuc(35_");
	}

	@Test
	public void lifecycleReachesTheChannel() {
		controller.pause().stop().destroy();
		// Under the BDGameSDK tag the channel logs only onResume and onPause after its first two
		// entries. ActivityAdPage receives all four lifecycle calls.
		assertEquals(List.of("onResume", "onPause"), logs("BDGameSDK").subList(2, 4));
		assertEquals(List.of("onResume", "onPause", "onStop", "onDestroy"), logs("ActivityAdPage"));
		assertEquals(2, logs("ActivityAnalytics").size());
	}

	@Test
	public void appFactsForUnity() throws Exception {
		// AppId is a numeric meta-data value read as an int, with 0 as the default when it is
		// absent.
		assertEquals(1234567, game.GetMetaData_Int("AppId", 0));
		assertEquals("http://127.0.0.1:18080", game.GetMetaData_String("SLOT_SERVER_HOST"));
		assertEquals("com.zentavo.slot.demo", game.GetPackageName());
		assertEquals("1.0", game.GetVersionName());
		assertEquals("TD-DEMO-APP", game.GetTalkingDataAppID());
		assertFalse(game.isApkDebugable());
	}
}
