package com.branovex.alipay;

/**
 * 支付宝商户配置，由支付请求的返回数据设置.
 */
public final class AlipayConfig
{
	/**
	 * 支付宝公钥.
	 */
	public static String rsaAlipayPublic = "";
	/**
	 * 商户私钥，用于订单签名.
	 */
	public static String rsaPrivate = "";
	/**
	 * 合作者身份ID.
	 */
	public static String partner = "";
	/**
	 * 收款支付宝帐号.
	 */
	public static String seller = "";
}
