/*
 * Lists resource data kinds, each tied to a fixed integer, and maps an integer back to its
 * constant. The numbers are not contiguous: 6 is unused, and a second group starts at 101.
 */
package com.branelia.sgqlz.uc.message2;

public enum ResDataType
{
	RES_DATA_TYPE_ATTR(1), 
	RES_DATA_TYPE_ITEM(2), 
	RES_DATA_TYPE_BUILDING(3), 
	RES_DATA_TYPE_HERO(4), 
	RES_DATA_TYPE_ARM(5), 
	RES_DATA_TYPE_EQUIPMENT(7), 
	RES_DATA_TYPE_DUNGEON(8), 
	RES_DATA_TYPE_VIP_LEVEL(9), 
	RES_DATA_TYPE_WORLD_LEVEL(10), 
	RES_DATA_TYPE_QUEST(11), 
	RES_DATA_TYPE_BUILDING_SPEED_CARD(101), 
	RES_DATA_TYPE_GUILD_EAR(102), 
	RES_DATA_TYPE_CURRENCY_COST(103);

	/**
	 * Public and final, so value can be read directly as well as through getValue().
	 */
	public final int value;

	private ResDataType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

	/**
	 * Returns null for any number not listed, e.g. fromValue(6) or fromValue(0), so callers must
	 * check the result. fromValue(101) gives RES_DATA_TYPE_BUILDING_SPEED_CARD.
	 */
	public static ResDataType fromValue(int value) {
		switch (value) {
		case 1:
			return RES_DATA_TYPE_ATTR;
		case 2:
			return RES_DATA_TYPE_ITEM;
		case 3:
			return RES_DATA_TYPE_BUILDING;
		case 4:
			return RES_DATA_TYPE_HERO;
		case 5:
			return RES_DATA_TYPE_ARM;
		case 7:
			return RES_DATA_TYPE_EQUIPMENT;
		case 8:
			return RES_DATA_TYPE_DUNGEON;
		case 9:
			return RES_DATA_TYPE_VIP_LEVEL;
		case 10:
			return RES_DATA_TYPE_WORLD_LEVEL;
		case 11:
			return RES_DATA_TYPE_QUEST;
		case 101:
			return RES_DATA_TYPE_BUILDING_SPEED_CARD;
		case 102:
			return RES_DATA_TYPE_GUILD_EAR;
		case 103:
			return RES_DATA_TYPE_CURRENCY_COST;
		}
		return null;
	}
}
