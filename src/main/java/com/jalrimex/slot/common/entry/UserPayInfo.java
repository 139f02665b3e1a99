/*
 * The game's pay request: price in cents, count, product, the game's own order number and
 * product id, extra data and the game server's callback address.
 */
package com.jalrimex.slot.common.entry;

public class UserPayInfo {
	private int price;
	private int count;
	private String productName;
	private String orderNum;
	private String fixProductDiyId;
	private String ext;
	private String callbackUrl;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getFixProductDiyId() {
		return fixProductDiyId;
	}

	public void setFixProductDiyId(String fixProductDiyId) {
		this.fixProductDiyId = fixProductDiyId;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
}
