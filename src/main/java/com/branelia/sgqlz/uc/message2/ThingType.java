/*
 * Gives each thing type a fixed integer type code, from 2 up to 42 with gaps. No lookup from a
 * code back to its constant is defined.
 */
package com.branelia.sgqlz.uc.message2;

public enum ThingType {
	THING_TYPE_ITEM(2), THING_TYPE_BUILDING(3), THING_TYPE_HERO(4), THING_TYPE_ARM(5), THING_TYPE_EQUIPMENT(7), THING_TYPE_WOUNDED(40), THING_TYPE_DEAD(41), THING_TYPE_HERO_EXP(
			42);

	private ThingType(int type) {
		this.type = type;
	}

	public final int type;

	public int getType() {
		return type;
	}

}
