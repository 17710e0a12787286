/*
 * One static test sorts a city type into ordinary or special; e.g. type 2 is special.
 */
package com.branelia.sgqlz.uc;

/**
 * Kinds of battle city.
 */
public final class BattleTypes {

	/**
	 * City types 0 and 4 report their outcome as a city result; every other type is special and
	 * reports a battle result.
	 */
	public static boolean isSpecialCity(int cityType) {
		return cityType != 0 && cityType != 4;
	}
}
