/*
 * Converts a non-negative int to upper-case hexadecimal and fits it to a fixed digit count,
 * padding from a caller-supplied array.
 */
package com.branovex.webfee.util;

/**
 * 十六进制转换工具类.
 */
public final class HexUtil
{
	/**
	 * Maps 10 to 15 onto A to F; any other value is appended as its decimal text, so 0 to 9 give
	 * one digit.
	 */
	private static String hexDigit(int i)
	{
		String hex = "";

		switch (i)
		{
		case 10:
		{
			hex = "A";
			break;
		}
		case 11:
		{
			hex = "B";
			break;
		}
		case 12:
		{
			hex = "C";
			break;
		}
		case 13:
		{
			hex = "D";
			break;
		}
		case 14:
		{
			hex = "E";
			break;
		}
		case 15:
		{
			hex = "F";
			break;
		}
		default:
		{
			hex += i;
		}
		}

		return hex;
	}

	/**
	 * 10进制转16进制，按位数截取，不足位数时写入补位数组.
	 * 
	 * @param hex
	 *            补位数组，结果从尾部写入
	 * @param hexBit
	 *            结果的位数
	 * @param num
	 *            待转换的10进制数值
	 */
	public static String toPaddedHex(String[] hex, int hexBit, int num)
	{

		String result = "";

		String hexString = Integer.toHexString(num);

		if (num >= 16)
		{
			int bit = 0;

			// Counts the digits after the leading one: 255 gives bit 1, 4096 gives 3.
			for (int n = num; n >= 16; bit++)
			{
				n /= 16;
			}

			String[] str = new String[bit];

			bit = 0;

			for (int n = num; n >= 16; bit++)
			{
				str[bit] = hexDigit(n % 16);
				n /= 16;
				if (n < 16)
				{
					hexString = hexDigit(n);
					for (int b = str.length - 1; b >= 0; b--)
					{
						hexString += str[b];
					}
					n = -1;
				}
			}
		}
		else
		{
			hexString = hexDigit(num);
		}

		// An overlong result keeps the leading digits: 4096 becomes "1000", and hexBit 2 yields
		// "10".
		if (hexString.length() >= hexBit)
		{
			result = hexString.substring(0, hexBit);
		}
		else
		{
			int x = hexString.length() - 1;
			int y = hexBit - 1;

			// Copies the digits right-aligned into hex: 255 with hexBit 4 and hex
			// {"0","0","0","0"} gives "00FF". Slots not overwritten keep the caller's values, and
			// the array is changed in place.
			for (; y >= 0 && x >= 0; x--, y--)
			{
				if (x >= 0)
				{
					hex[y] = hexString.charAt(x) + "";
				}
			}

			for (int y1 = 0; y1 < hexBit; y1++)
			{
				result += hex[y1];
			}

		}
		return result;
	}

}
