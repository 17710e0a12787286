package com.branovex.webfee;

/**
 * 充值类型枚举.
 */
public enum ChargeCategory
{

	/**
	 * 充值方式.
	 */
	CHARGE_TYPE,
	/**
	 * 移动充值卡.
	 */
	CARD_CHINA_MOBILE,
	/**
	 * 电信充值卡.
	 */
	CARD_CHINA_TELECOM,
	/**
	 * 联通充值卡.
	 */
	CARD_CHINA_UNICOM,
	/**
	 * 爱豆充值.
	 */
	AIDOU_CHARGE
}
