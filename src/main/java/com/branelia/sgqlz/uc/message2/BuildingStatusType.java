/*
 * Maps ten building status kinds to fixed integer codes. The constructor stores each code in
 * value, and fromValue turns a code back into its constant through a switch.
 */
package com.branelia.sgqlz.uc.message2;

public enum BuildingStatusType
{
	BUILDING_STATUS_MONEY_ADD_SPEED(20),
	BUILDING_STATUS_FOOD_ADD_SPEED(21),
	BUILDING_STATUS_WOOD_ADD_SPEED(22),
	BUILDING_STATUS_MATERIAL0_ADD_SPEED(23),
	BUILDING_STATUS_MATERIAL1_ADD_SPEED(24),
	BUILDING_STATUS_DRAFT_CD(100),
	BUILDING_STATUS_RESET_CD(101),
	BUILDING_STATUS_REVIVE_CD(102),
	BUILDING_STATUS_BOSS_REVIVE_CD(103),
	BUILDING_STATUS_POP_ADD(501);
	/**
	 * Public and final, so getValue() and direct access to the field give the same number.
	 */
	public final int value;
	private BuildingStatusType(int value)
	{
		this.value = value;
	}
	/**
	 * For example, fromValue(102) returns BUILDING_STATUS_REVIVE_CD. A code with no constant, such
	 * as 25 or 0, returns null rather than throwing, so callers must check the result.
	 */
	public static BuildingStatusType fromValue(int value)
	{
		switch (value)
		{
			case 20:
				return BUILDING_STATUS_MONEY_ADD_SPEED;
			case 21:
				return BUILDING_STATUS_FOOD_ADD_SPEED;
			case 22:
				return BUILDING_STATUS_WOOD_ADD_SPEED;
			case 23:
				return BUILDING_STATUS_MATERIAL0_ADD_SPEED;
			case 24:
				return BUILDING_STATUS_MATERIAL1_ADD_SPEED;
			case 100:
				return BUILDING_STATUS_DRAFT_CD;
			case 101:
				return BUILDING_STATUS_RESET_CD;
			case 102:
				return BUILDING_STATUS_REVIVE_CD;
			case 103:
				return BUILDING_STATUS_BOSS_REVIVE_CD;
			case 501:
				return BUILDING_STATUS_POP_ADD;
			default:
				return null;
		}
	}
	public int getValue()
	{
		return value;
	}
}
