/*
 * Compares two stone sets by their values: equal values, or no after set, give an empty text, and
 * a null before set counts as changed.
 */
package com.branelia.sgqlz.uc.model;

/**
 * Describes what an upgrade changed in an equipment's stones.
 */
public final class StoneDescription {
	/**
	 * The stones after the upgrade, or nothing when they did not change.
	 */
	public static String describe(AttrSet after, AttrSet before) {
		if (after == null || (before != null && before.getValues().equals(after.getValues())))
			return "";
		return after.getDesc();
	}
}
