/*
 * Declares the configuration for this channel as four items, each with a key, a default, a
 * description and flags. The constructor passes the channel's identifiers to SdkParam, registers
 * support types 2 and 1, and records the application and proxy class names. BaiduOnlineProxy reads
 * the values through the getters below.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamItem;

public class BaiduOnlineParam extends SdkParam {
	/**
	 * initBase parses this value with Integer.parseInt, so it must hold a numeric string.
	 */
	private SdkParamItem appId = new SdkParamItem("AppId", "", "应用编号,baidu后台或商务获取", true);
	private SdkParamItem appKey = new SdkParamItem("AppKey", "", "应用编号对应秘钥,baidu后台或商务获取", false);
	/**
	 * The login handler reads this value through getAppSecret.
	 */
	private SdkParamItem appSecret = new SdkParamItem("AppSecret", "", "应用支付秘钥,服务端使用,可通过baidu后台或商务获取", true);
	/**
	 * This path is appended directly to the server host in pay to form the payment notify address.
	 */
	private SdkParamItem callbackItem = new SdkParamItem("Callback", "/order/baiduOnlineCallback", "回调地址,baidu后台设置", true, true);
	public BaiduOnlineParam() {
		super(35, "百度网游", "v3.7.2", "2", 1);
		addSupportType(SlotConst.SupportType.PAY);
		addSupportType(1);
		
		 setSdkAppliClass(BaiduOnlineApp.class.getName());
		 setSdkProxyClass(BaiduOnlineProxy.class.getName());
	}
	
	public SdkParamItem getAppId() {
		return appId;
	}

	public SdkParamItem getAppKey() {
		return appKey;
	}

	public SdkParamItem getAppSecret() {
		return appSecret;
	}

	public SdkParamItem getCallbackItem() {
		return callbackItem;
	}

	public void setAppId(SdkParamItem appId) {
		this.appId = appId;
	}

	public void setAppKey(SdkParamItem appKey) {
		this.appKey = appKey;
	}

	public void setAppSecret(SdkParamItem appSecret) {
		this.appSecret = appSecret;
	}

	public void setCallbackItem(SdkParamItem callbackItem) {
		this.callbackItem = callbackItem;
	}

}
