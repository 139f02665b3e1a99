/*
 * Stand-in for Baidu's game SDK (not the real SDK; no Baidu service is reached). init refuses an
 * app id or key it cannot use; sign-in is a plain local account of this device (k.a().g(ctx)
 * returns it); billing answers unpaid; the float window and announcements only log; the exit flow
 * asks the player to confirm. The listeners it is given stay in its public fields, so a run can fire
 * them as the SDK would.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.bdgame.sdk.obf.k;
import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.platformsdk.BDPlatformUser;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;
import java.util.function.ToIntFunction;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";

	public static IResponse<Void> loginListener;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;
	public static OnGameExitListener exitListener;
	/** The cashier's answer to an order: -31, unpaid. */
	public static ToIntFunction<PayOrderInfo> billing = order -> -31;

	private static Context context;

	public static void init(Context ctx, BDGameSDKSetting setting, IResponse<Void> listener) {
		context = ctx.getApplicationContext();
		boolean usable = setting.getAppID() > 0 && !TextUtils.isEmpty(setting.getAppKey());
		Log.i(TAG, "init appId " + setting.getAppID() + (usable ? " ok" : " refused"));
		listener.onResponse(usable ? 0 : -10, usable ? "初始化成功" : "AppId或AppKey无效", null);
	}

	public static void getAnnouncementInfo(Context ctx) {
		Log.i(TAG, "announcements: none");
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/** Signs this device's local account in at once, with a new access token. */
	public static void login(IResponse<Void> listener) {
		loginListener = listener;
		String uid = String.valueOf(StatSDKService.getCuid(context).hashCode() & 0x7fffffff);
		k.a().a(new BDPlatformUser(uid, UUID.randomUUID().toString(), UUID.randomUUID().toString(), "玩家" + uid));
		listener.onResponse(0, "登录成功", null);
	}

	public static String getLoginUid() {
		BDPlatformUser user = k.a().g(context);
		return user == null ? null : user.getUid();
	}

	public static String getLoginAccessToken() {
		BDPlatformUser user = k.a().g(context);
		return user == null ? null : user.getBaiduOAuthAccessToken();
	}

	public static void logout() {
		k.a().a(null);
	}

	public static void showFloatView(Activity activity) {
		Log.i(TAG, "float view shown");
	}

	public static void closeFloatView(Activity activity) {
		Log.i(TAG, "float view closed");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> listener) {
		int code = billing.applyAsInt(order);
		Log.i(TAG, "pay " + order.getCooperatorOrderSerial() + " " + order.getTotalPriceCent() + " notify "
				+ notifyUrl + ": " + code);
		listener.onResponse(code, code == 0 ? "支付成功" : "未支付", order);
	}

	public static void gameExit(Activity activity, final OnGameExitListener listener) {
		exitListener = listener;
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.onGameExit())
				.setNegativeButton("取消", null).show();
	}
}
