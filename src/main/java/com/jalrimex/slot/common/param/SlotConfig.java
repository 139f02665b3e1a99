/*
 * The slot settings: the app's manifest meta-data, read once at start-up by SlotApplication.
 */
package com.jalrimex.slot.common.param;

import android.os.Bundle;

public class SlotConfig {
	private final Bundle metaData;

	public SlotConfig(Bundle metaData) {
		this.metaData = metaData;
	}

	/** A setting as text (a numeric meta-data value is stored as a number), or null when absent. */
	public String getString(String key) {
		Object value = metaData.get(key);
		return value == null ? null : String.valueOf(value);
	}

	public String getSdkParamClass() {
		return getString("SLOT_SDK_PARAM");
	}

	public String getServerHost() {
		return getString("SLOT_SERVER_HOST");
	}

	public String getTalkingDataAppId() {
		return getString("TD_APP_ID");
	}
}
