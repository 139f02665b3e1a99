/*
 * A channel's id and name, as getSupportPayTypes lists the channels that pay.
 */
package com.jalrimex.slot.common.constant;

public class SlotSdkId {
	private final int id;
	private final String name;

	public SlotSdkId(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
