/*
 * Turns counts and fractions into short display text using the Chinese units 万 (10,000) and 亿
 * (100,000,000), and splits numbers into digit lists read from the lowest digit up; every method
 * is static and keeps no state.
 */
package com.branelia.sgqlz.uc.util;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class NumFormatter {

	public static long packLongs(int hi, int lo) {
		return (((long) hi) << 32) | lo;
	}

	/**
	 * Digits come out lowest first: 305 gives [5, 0, 3] and 0 gives [0]. For negative input Java's
	 * % keeps the sign, so -12 gives [-2, -1].
	 */
	public static ArrayList splitDigits(long slashee) {
		ArrayList<Integer> digits = new ArrayList<Integer>(1);

		while (slashee / 10 != 0) {
			digits.add((int) (slashee % 10));
			slashee /= 10;
		}
		digits.add((int) slashee);

		return digits;
	}

	/**
	 * Tokens are -1 first, then the characters of num / 10000 at one decimal, read right to left,
	 * with -2 for the point and other characters dropped: 123456 becomes "12.3" and then [-1, 3,
	 * -2, 2, 1].
	 */
	public static ArrayList toDisplayTokens(long num) {
		final int UNIT_MARK = -1;
		final int POINT = -2;

		ArrayList displayTokens = new ArrayList(1);
		displayTokens.add(UNIT_MARK);

		String formatted = formatOneDecimalPlace(num);
		for (int i = formatted.length() - 1; i >= 0; --i) {
			char c = formatted.charAt(i);
			if (c == '.') {
				displayTokens.add(POINT);
			} else if (c >= '0' && c <= '9') {
				displayTokens.add(((int) c) - '0');
			}
		}
		return displayTokens;
	}

	public static String formatFloat(float num) {
		return formatUpToTwoDecimals(num);
	}

	/**
	 * A remainder below 100000 after the 亿 part is dropped: 350000000 gives "3亿5000万", but
	 * 100050000 gives just "1亿".
	 */
	public static String formatWithYi(long count) {
		String ret = null;
		if (count < 100000) {
			ret = String.valueOf(count);
		} else if (count >= 100000 && count < 100000000){
			ret = formatTenThousandInt(count);
		} else {
			ret = String.valueOf(count / 100000000) + "亿";
			long part = count % 100000000;
			if (part >= 100000) {
				ret += formatTenThousandInt(part);
			}
		}
		return ret;
	}

	/**
	 * Casting truncates toward zero, which is already the ceiling for negatives: 2.1 gives 3, -1.5
	 * gives -1.
	 */
	public static long ceilToLong(float num) {
		long iFloor = (long) num;
		return num > iFloor ? iFloor + 1 : iFloor;
	}

	public static int ceilToInt(float num) {
		int iFloor = (int) num;
		return num > iFloor ? iFloor + 1 : iFloor;
	}

	public static String formatTenThousand(long count) {
		return count < 10000 ? String.valueOf(count) : String.valueOf(count
				/ 10000)
				+ "万";
	}

	/**
	 * Unlike formatTenThousand, values up to 99999 stay unscaled; larger ones lose the remainder,
	 * so 123456 gives "12万".
	 */
	public static String formatTenThousandInt(long count) {
		return count < 100000 ? String.valueOf(count) : String.valueOf(count
				/ 10000)
				+ "万";
	}

	private static String formatOneDecimalPlace(long n) {
		return String.format("%.1f", n / 10000.0f);
	}

	/**
	 * Whole values print without a point, so 2.0 gives "2"; others go through DecimalFormat, so
	 * 2.34 gives "2.3".
	 */
	public static String formatUpToOneDecimal(double num) {
		int decimals = (int) num;
		if (decimals == num) {
			return String.valueOf(decimals);
		} else {
			return new DecimalFormat("#.#").format(num);
		}
	}

	public static String formatUpToTwoDecimals(double num) {
		int decimals = (int) num;
		if (decimals == num) {
			return String.valueOf(decimals);
		} else {
			return new DecimalFormat("#.##").format(num);
		}
	}

	public static String formatUpToThreeDecimals(double num) {
		int decimals = (int) num;
		if (decimals == num) {
			return String.valueOf(decimals);
		} else {
			return new DecimalFormat("#.###").format(num);
		}
	}

	/**
	 * 123456 gives "12.3万".
	 */
	public static String formatTenThousandFixed(long count) {
		return count < 100000 ? String.valueOf(count) : (formatOneDecimalPlace(count) + "万");
	}
}
