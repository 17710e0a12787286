/*
 * Enumerates the payment channels, each carrying a numeric code from 1 to 7 and a display label;
 * neither field has an accessor here.
 */
package com.branovex.webfee;

/**
 * 充值渠道.
 */
public enum ChargeChannel
{
	/**
	 * 短代渠道.
	 */
	SMS(1, "短代"),
	/**
	 * 移动充值卡.
	 */
	CHINA_MOBILE_CARD(2, "中国移动充值卡"),

	/**
	 * 电信充值卡.
	 */
	CHINA_TELECOM_CARD(3, "中国电信充值卡"),

	/**
	 * 联通充值卡.
	 */
	CHINA_UNICOM_CARD(4, "中国联通充值卡"),

	/**
	 * 支付宝.
	 */
	ALIPAY(5, "支付宝"),

	/**
	 * 掌中付.
	 */
	HANDPAY(6, "掌中付"),

	/**
	 * 爱豆充值.
	 */
	AIDOU(7, "爱豆");

	private int code;
	private String label;

	private ChargeChannel(int code, String name)
	{
		this.code = code;
		this.label = name;
	}
}
