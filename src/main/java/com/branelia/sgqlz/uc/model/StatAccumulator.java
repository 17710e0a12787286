/*
 * Collects the parts of one troop stat in public fields; multiplier starts at 1, so an untouched
 * product leaves the stat unchanged.
 */
package com.branelia.sgqlz.uc.model;

/**
 * Sums the bonuses that apply to one troop stat: the base value, flat additions, the percent
 * added and the multiplier the compounding bonuses build (starting at 1).
 */
public final class StatAccumulator {
	public float base;
	public float flat;
	public float percent;
	public float multiplier = 1.0F;
}
