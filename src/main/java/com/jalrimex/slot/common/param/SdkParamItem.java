/*
 * One setting of a channel: its key in the app's settings, the default used when the settings
 * lack it, a description, whether the slot server needs it too and whether it is a path on the
 * slot server's host.
 */
package com.jalrimex.slot.common.param;

public class SdkParamItem {
	private final String key;
	private final String defaultValue;
	private final String desc;
	private final boolean serverNeed;
	private final boolean hostPath;
	private String value;

	public SdkParamItem(String key, String defaultValue, String desc, boolean serverNeed) {
		this(key, defaultValue, desc, serverNeed, false);
	}

	public SdkParamItem(String key, String defaultValue, String desc, boolean serverNeed, boolean hostPath) {
		this.key = key;
		this.defaultValue = defaultValue;
		this.desc = desc;
		this.serverNeed = serverNeed;
		this.hostPath = hostPath;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value != null ? value : defaultValue;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
