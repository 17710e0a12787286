/*
 * Defines the fixed set of top-up amounts in yuan and groups them into preset lists for callers.
 * Each constant carries a display label and an integer value. Static switches decide whether Aidou
 * and card payment are offered, and whether the range checks answer at all. When rangeCheckEnabled
 * is false, every range check returns false whatever the amount. Membership and range checks
 * compare plain ints against the enum values, so callers can test any amount without converting it
 * first.
 */
package com.branovex.webfee;

/**
 * 充值金额.
 */
public enum ChargeAmount
{
	/**
	 * 1元.
	 */
	ONE_YUAN("1元", 1),
	/**
	 * 2元.
	 */
	TWO_YUAN("2元", 2),
	/**
	 * 5元.
	 */
	FIVE_YUAN("5元", 5),
	/**
	 * 10元.
	 */
	TEN_YUAN("10元", 10),
	/**
	 * 15元.
	 */
	FIFTEEN_YUAN("15元", 15),
	/**
	 * 20元.
	 */
	TWENTY_YUAN("20元", 20),
	/**
	 * 30元.
	 */
	THIRTY_YUAN("30元", 30),
	/**
	 * 40元.
	 */
	FOURTY_YUAN("40元", 40),
	/**
	 * 50元.
	 */
	FIFTY_YUAN("50元", 50),
	/**
	 * 60元.
	 */
	SIXTY_YUAN("60元", 60),
	/**
	 * 70元.
	 */
	SEVENTY_YUAN("70元", 70),
	/**
	 * 80元.
	 */
	EIGHTY_YUAN("80元", 80),
	/**
	 * 90元.
	 */
	NINETY_YUAN("90元", 90),
	/**
	 * 100元.
	 */
	HUNDRED_YUAN("100元", 100),
	/**
	 * 150元.
	 */
	HUNDRED_FIFTY_YUAN("150元", 150),
	/**
	 * 200元.
	 */
	TWO_HUNDRED_YUAN("200元", 200),
	/**
	 * 250元.
	 */
	TWO_HUNDRED_FIFTY_YUAN("250元", 250),
	/**
	 * 300元.
	 */
	THREE_HUNDRED_YUAN("300元", 300),
	/**
	 * 350元.
	 */
	THREE_HUNDRED_FIFTY_YUAN("350元", 350),
	/**
	 * 400元.
	 */
	FOUR_HUNDRED_YUAN("400元", 400),
	/**
	 * 450元.
	 */
	FOUR_HUNDRED_FIFTY_YUAN("450元", 450),
	/**
	 * 500元.
	 */
	FIVE_HUNDRED_YUAN("500元", 500);

	/**
	 * Amounts checked by isLowAmount; that check ignores rangeCheckEnabled.
	 */
	private static ChargeAmount[] LOW_AMOUNTS = new ChargeAmount[] { ONE_YUAN,
			TWO_YUAN, FIVE_YUAN, TEN_YUAN, FIFTEEN_YUAN, TWENTY_YUAN };
	/**
	 * 标准充值.
	 */
	private static ChargeAmount[] STANDARD_AMOUNTS = new ChargeAmount[] {
			TEN_YUAN, TWENTY_YUAN, THIRTY_YUAN, FIFTY_YUAN, HUNDRED_YUAN,
			THREE_HUNDRED_YUAN, FIVE_HUNDRED_YUAN };
	/**
	 * 20-100元的金额列表.
	 */
	private static ChargeAmount[] LIMITED_AMOUNTS = new ChargeAmount[] {
			TWENTY_YUAN, THIRTY_YUAN, FIFTY_YUAN, HUNDRED_YUAN };
	/**
	 * 20-500元的金额列表.
	 */
	private static ChargeAmount[] POSSIBLE_AMOUNTS = new ChargeAmount[] {
			TWENTY_YUAN, THIRTY_YUAN, FIFTY_YUAN, HUNDRED_YUAN,
			THREE_HUNDRED_YUAN, FIVE_HUNDRED_YUAN };

	/**
	 * 是否开启爱豆充值.
	 */
	public static boolean aidouEnabled = true;
	/**
	 * 金额判断开关，关闭后所有金额范围判断均返回false.
	 */
	public static boolean rangeCheckEnabled = true;
	/**
	 * 是否开启充值卡.
	 */
	public static boolean cardEnabled = true;

	/**
	 * Every constant passes its label and yuan value here; amount is what all range checks and
	 * list lookups compare against.
	 */
	private ChargeAmount(String name, int amount)
	{
		this.displayName = name;
		this.amount = amount;
	}

	public static boolean isTestMode()
	{
		return false;
	}

	/**
	 * 判断是否为1,2,5,10,15,20元之一.
	 * 
	 * @param amount
	 *            充值金额
	 */
	public static boolean isLowAmount(int amount)
	{
		// Linear scan: 15 matches FIFTEEN_YUAN and returns true, while 3 or 30 fall through to
		// false.
		for (ChargeAmount a : LOW_AMOUNTS)
		{
			if (a.amount == amount)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 充值金额是否在范围1-500之间.
	 * 
	 */
	public static boolean isValidAmount(int amount)
	{
		// Bounds come from the first and last constants, so 1 and 500 both pass and 0 or 501 fail;
		// the switch is tested first.
		return rangeCheckEnabled && amount >= ONE_YUAN.amount && amount <= FIVE_HUNDRED_YUAN.amount;
	}

	/**
	 * 充值金额是否在范围1-100之间.
	 * 
	 */
	public static boolean isSmallAmount(int amount)
	{
		// The upper bound is HUNDRED_YUAN, so 100 passes and 150 fails.
		return rangeCheckEnabled && amount >= ONE_YUAN.amount && amount <= HUNDRED_YUAN.amount;
	}

	/**
	 * 标准充值金额.
	 * 
	 */
	public static ChargeAmount[] getStandardAmounts()
	{
		// Returns the shared static array itself, so a caller that writes into it changes the list
		// every later call sees.
		return STANDARD_AMOUNTS;
	}

	/**
	 * 充值金额是否在范围1-500之间.
	 * 
	 */
	public static boolean isPayableAmount(int amount)
	{
		// Same test as isValidAmount: inclusive 1 to 500, gated by rangeCheckEnabled.
		return rangeCheckEnabled && amount >= ONE_YUAN.amount && amount <= FIVE_HUNDRED_YUAN.amount;
	}

	/**
	 * 20-100元的金额列表.
	 * 
	 */
	public static ChargeAmount[] getLimitedAmounts()
	{
		// Also the shared array, not a copy.
		return LIMITED_AMOUNTS;
	}

	/**
	 * 20-500元的金额列表.
	 * 
	 */
	public static ChargeAmount[] getWideAmounts()
	{
		return POSSIBLE_AMOUNTS;
	}

	/**
	 * 是否开启爱豆充值.
	 */
	public static boolean isAidouEnabled()
	{
		return aidouEnabled;
	}

	/**
	 * 是否开启充值卡充值.
	 */
	public static boolean isCardEnabled()
	{
		return cardEnabled;
	}

	private static ChargeAmount[] noAmounts = new ChargeAmount[0];
	private String displayName;
	private int amount;

	/**
	 * 充值金额名称.
	 * 
	 */
	public final String getDisplayName()
	{
		return displayName;
	}

	/**
	 * 充值金额数目.
	 * 
	 */
	public final int getAmount()
	{
		return amount;
	}
}
