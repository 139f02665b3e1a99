/*
 * A channel's description: its id, name, SDK version, type and parameter version, the support
 * types it offers (SlotConst.SupportType), its application and proxy classes, and its settings as
 * SdkParamItem fields of the subclass, which fill sets from the app's settings.
 */
package com.jalrimex.slot.common.param;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SdkParam {
	private final int id;
	private final String name;
	private final String version;
	private final String type;
	private final int paramVersion;
	private final List<Integer> supportTypes = new ArrayList<>();
	private String sdkAppliClass;
	private String sdkProxyClass;

	public SdkParam(int id, String name, String version, String type, int paramVersion) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.type = type;
		this.paramVersion = paramVersion;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Integer> getSupportTypes() {
		return supportTypes;
	}

	public void addSupportType(int supportType) {
		supportTypes.add(supportType);
	}

	public void setSdkAppliClass(String sdkAppliClass) {
		this.sdkAppliClass = sdkAppliClass;
	}

	public String getSdkProxyClass() {
		return sdkProxyClass;
	}

	public void setSdkProxyClass(String sdkProxyClass) {
		this.sdkProxyClass = sdkProxyClass;
	}

	/** Sets each SdkParamItem field from the setting of its key; an absent one keeps its default. */
	public void fill(SlotConfig jtc) throws IllegalAccessException {
		for (Class<?> c = getClass(); c != SdkParam.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() == SdkParamItem.class) {
					f.setAccessible(true);
					SdkParamItem item = (SdkParamItem) f.get(this);
					item.setValue(jtc.getString(item.getKey()));
				}
			}
		}
	}
}
