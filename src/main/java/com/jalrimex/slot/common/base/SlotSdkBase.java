/*
 * Base of a channel adapter: SlotMgr creates it from its SdkParam, hands it the filled param and
 * the logout callback, runs initBase and forwards the Activity's lifecycle to it.
 */
package com.jalrimex.slot.common.base;

import android.content.Intent;

import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.param.SdkParam;

public abstract class SlotSdkBase<P extends SdkParam> {
	private P param;
	private ISlotCallback logoutCallback;

	public abstract Class<P> getParamClass();

	public abstract void initBase();

	public abstract boolean supportSubmitGameInfo();

	/** Hands over to the channel's exit flow; true when the channel took it. */
	public abstract boolean onExit();

	public P getParam() {
		return param;
	}

	public void setParam(SdkParam param) {
		this.param = getParamClass().cast(param);
	}

	public ISlotCallback getLogoutCallback() {
		return logoutCallback;
	}

	public void setLogoutCallback(ISlotCallback logoutCallback) {
		this.logoutCallback = logoutCallback;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
