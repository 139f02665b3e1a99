/*
 * The app's Application: attachBaseContext reads the slot settings (the manifest's meta-data) for
 * SlotMgr before any Activity starts.
 */
package com.jalrimex.slot.common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.param.SlotConfig;

public class SlotApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			SlotMgr.getInstance().setJtc(new SlotConfig(base.getPackageManager()
					.getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA).metaData));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
