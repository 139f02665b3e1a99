/*
 * The README's start example: Robolectric launches the app as the manifest names it (MyApplication,
 * then MyActivity) with the slot server stand-in running, and this does the Unity game's part.
 * UnityPlayer's stand-in prints each message the app sends to Unity, the slot server stand-in each
 * request it receives. Then the platform's request bodies, signed in and signed out.
 * Run: mvn -q test -Dtest=UnityGameExample
 */
package com.zentavo.slot.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.bridetra.platform.b_2;
import com.bridetra.platform.f.a;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.server.SlotServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
	@Test
	public void play() throws Exception {
		SlotServer server = SlotServer.start(18080);
		MyActivity game = Robolectric.setupActivity(MyActivity.class);
		game.SetListener("GameManager");
		game.Login();
		settle();
		game.Pay(600, 1, "60钻石", "G1001", "diamond60", "", "", 0);
		settle();
		game.Pay(600, 1, "60钻石", "G1002", "diamond60", "", "", 35);
		settle();
		game.Share("一起玩", "来玩老虎机", "https://game.example/slot", "", "", "token", 0);
		game.SendLoginLog(SlotMgr.getInstance().getUserId(), 35, 1);
		game.SendPayLog("G1001", 1, 35, "60钻石", 1, "未支付", 35, 600);
		settle();
		System.out.println("QuitGame() = " + game.QuitGame());
		server.stop();

		b_2.c().a(game, "1234567", "demoAppKey");
		a bodies = new a();
		System.out.println("signed in:  a() = " + bodies.a());
		System.out.println("signed in:  a(\"stat-7\") = " + bodies.a("stat-7"));
		BDGameSDK.logout();
		System.out.println("signed out: d() = " + bodies.d());
		System.out.println("signed out: a(\"stat-7\", \"title\", \"text\") = " + bodies.a("stat-7", "title", "text"));
		System.out.println("a(1, \"u1\", null, \"s1\") = " + bodies.a(1, "u1", null, "s1") + ", b(2) = " + bodies.b(2));
	}

	/** Lets the slot server answer and the app's UI thread run what it posted. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
