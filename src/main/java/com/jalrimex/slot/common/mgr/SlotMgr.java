/*
 * The slot framework's entry point for the game. initSlot creates the channel that the settings
 * name (the SdkParam class, whose proxy class is the channel adapter), fills its settings and runs
 * its initBase. Login, pay, share, exit, the logout callback and the Activity's lifecycle reach the
 * channel through here; the slot server (the settings' host) checks logins, makes orders and takes
 * the login and pay logs. Server calls run off the UI thread and answer their callback on it.
 */
package com.jalrimex.slot.common.mgr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.constant.SlotSdkId;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.entry.ShareInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.face.ISlotLogin;
import com.jalrimex.slot.common.face.ISlotPay;
import com.jalrimex.slot.common.param.LoginInfo;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SlotConfig;
import com.jalrimex.slot.common.utils.SLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;

public class SlotMgr {
	private static final SlotMgr instance = new SlotMgr();

	private SlotConfig jtc;
	private Activity ctx;
	private String appVersion;
	private SlotSdkBase<?> channel;
	/** The player's openid and slot token from the last login the slot server checked. */
	private String userId;
	private String slotToken;

	public static SlotMgr getInstance() {
		return instance;
	}

	public SlotConfig getJtc() {
		return jtc;
	}

	public void setJtc(SlotConfig jtc) {
		this.jtc = jtc;
	}

	public Activity getCtx() {
		return ctx;
	}

	public String getUserId() {
		return userId;
	}

	public void initSlot(Activity ctx, String appVersion, boolean debug) {
		this.ctx = ctx;
		this.appVersion = appVersion;
		SLog.debug = debug;
		try {
			SdkParam param = (SdkParam) Class.forName(jtc.getSdkParamClass()).newInstance();
			param.fill(jtc);
			channel = (SlotSdkBase<?>) Class.forName(param.getSdkProxyClass()).newInstance();
			channel.setParam(param);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("slot channel " + jtc.getSdkParamClass(), e);
		}
		channel.initBase();
	}

	public void setLogoutCallback(ISlotCallback callback) {
		channel.setLogoutCallback(callback);
	}

	public void login(ISlotCallback callback) {
		((ISlotLogin) channel).login(callback);
	}

	/** Has the slot server check a channel login; LOGIN_SUC brings the server's LoginInfo. */
	public void checkLoginWithUid(String uid, String token, final ISlotCallback callback) {
		request("/user/checkLogin", params("sdkId", channel.getParam().getId(), "uid", uid, "token", token,
				"pkg", ctx.getPackageName(), "appVersion", appVersion), res -> {
			if (res.getIntValue("code") == 0) {
				userId = res.getString("openid");
				slotToken = res.getString("token");
				callback.onCallback(SlotConst.LoginRetType.LOGIN_SUC,
						new LoginInfo(userId, res.getIntValue("gameId"), slotToken), "登录成功");
			} else {
				callback.onCallback(SlotConst.LoginRetType.LOGIN_FAIL, null, res.getString("msg"));
			}
		});
	}

	/** The channels that pay: the channel, when its support types hold PAY. */
	public List<SlotSdkId> getSupportPayTypes() {
		List<SlotSdkId> types = new ArrayList<>();
		SdkParam param = channel.getParam();
		if (param.getSupportTypes().contains(SlotConst.SupportType.PAY)) {
			types.add(new SlotSdkId(param.getId(), param.getName()));
		}
		return types;
	}

	public void pay(UserPayInfo ui, ISlotCallback callback) {
		pay(channel.getParam().getId(), ui, callback);
	}

	/** The slot server makes the order, then the channel of payType pays it. */
	public void pay(int payType, final UserPayInfo ui, final ISlotCallback callback) {
		if (getSupportPayTypes().stream().noneMatch(t -> t.getId() == payType)) {
			callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "未知支付方式" + payType);
			return;
		}
		final ISlotPay payer = (ISlotPay) channel;
		if (!payer.checkCanPay()) {
			callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "当前不能支付");
			return;
		}
		Map<String, String> order = params("openid", userId, "token", slotToken, "payType", payType,
				"price", ui.getPrice(), "count", ui.getCount(), "productName", ui.getProductName(),
				"orderNum", ui.getOrderNum(), "fixProductDiyId", ui.getFixProductDiyId(), "ext", ui.getExt(),
				"callbackUrl", ui.getCallbackUrl());
		Map<String, String> extras = payer.prePayOtherParam();
		if (extras != null) {
			order.putAll(extras);
		}
		request("/order/create", order, res -> {
			if (res.getIntValue("code") == 0) {
				payer.pay(new ServerPayInfo(res.getString("orderNum"), ui), callback);
			} else {
				callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, res.getString("msg"));
			}
		});
	}

	/** No channel here shares: Android's share sheet gets the text, url and image url. */
	public void share(int shareType, ShareInfo si, ISlotCallback callback) {
		StringBuilder text = new StringBuilder();
		for (String part : new String[] {si.getText(), si.getUrl(), si.getImageUrl()}) {
			if (!TextUtils.isEmpty(part)) {
				text.append(text.length() > 0 ? "\n" : "").append(part);
			}
		}
		if (text.length() == 0) {
			callback.onCallback(SlotConst.ShareRetType.SHARE_FAIL, null, "没有分享内容");
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, si.getTitle()).putExtra(Intent.EXTRA_TEXT, text.toString());
		try {
			ctx.startActivity(Intent.createChooser(send, si.getTitle()));
		} catch (ActivityNotFoundException e) {
			callback.onCallback(SlotConst.ShareRetType.SHARE_FAIL, null, e.toString());
			return;
		}
		callback.onCallback(SlotConst.ShareRetType.SHARE_SUC, null, "分享成功");
	}

	public boolean onExit() {
		return channel.onExit();
	}

	public void sendLoginLog(String sdkOpenId, int channelId, int result, String version) {
		request("/log/login", params("sdkOpenId", sdkOpenId, "channel", channelId, "result", result,
				"version", version), null);
	}

	public void sendPayLog(String orderNum, int fx, int channelId, String version, String productName,
			String payName, int result, String desc, int moneyFx) {
		request("/log/pay", params("orderNum", orderNum, "fx", fx, "channel", channelId, "version", version,
				"productName", productName, "payName", payName, "result", result, "desc", desc,
				"moneyFx", moneyFx), null);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		channel.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		channel.onNewIntent(intent);
	}

	public void onRestart() {
		channel.onRestart();
	}

	public void onResume() {
		channel.onResume();
	}

	public void onPause() {
		channel.onPause();
	}

	public void onStop() {
		channel.onStop();
	}

	public void onDestroy() {
		channel.onDestroy();
	}

	/** Name and value pairs; a null value is left out. */
	private static Map<String, String> params(Object... pairs) {
		Map<String, String> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] != null) {
				map.put((String) pairs[i], String.valueOf(pairs[i + 1]));
			}
		}
		return map;
	}

	/**
	 * Posts the form to the slot server off the UI thread; its JSON answer (code 0 for success, else
	 * msg) goes to onResult on the UI thread, a failed request as code -1.
	 */
	private void request(final String path, final Map<String, String> form, final Consumer<JSONObject> onResult) {
		new Thread(() -> {
			JSONObject res;
			try {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> e : form.entrySet()) {
					body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=')
							.append(URLEncoder.encode(e.getValue(), "UTF-8"));
				}
				HttpURLConnection conn = (HttpURLConnection) new URL(jtc.getServerHost() + path).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.toString().getBytes("UTF-8"));
				}
				try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
					res = JSON.parseObject(s.useDelimiter("\\A").next());
				}
			} catch (Exception e) {
				res = new JSONObject();
				res.put("code", -1);
				res.put("msg", "服务器连接失败: " + e);
			}
			SLog.i(path + " " + res);
			final JSONObject answer = res;
			if (onResult != null) {
				ctx.runOnUiThread(() -> onResult.accept(answer));
			}
		}).start();
	}
}
