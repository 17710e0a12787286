/*
 * Maps numeric attribute codes to named constants and back: fromValue decodes a code and getValue
 * encodes one. The known codes are 2 to 13 without 5, then 20 to 24, then 100 to 103.
 */
package com.branelia.sgqlz.uc.message2;

public enum AttrType{

	ATTR_TYPE_EXP(2),
	ATTR_TYPE_EXPLOIT(3),
	ATTR_TYPE_SCORE(4),
	ATTR_TYPE_LEVEL(6),
	ATTR_TYPE_CURRENCY(7),
	ATTR_TYPE_GUILD_CREDIT(8),
	ATTR_TYPE_GUILD_CREDIT_TOTAL(9),
	ATTR_TYPE_STAMINA(10),
	ATTR_TYPE_CHARGE(11),
	ATTR_TYPE_ROULETTE_GOOD(12),
	ATTR_TYPE_BOUNTY(13),

	ATTR_TYPE_MONEY(20),
	ATTR_TYPE_FOOD(21),
	ATTR_TYPE_WOOD(22),
	ATTR_TYPE_MATERIAL_0(23),
	ATTR_TYPE_MATERIAL_1(24),
	
	ATTR_TYPE_HERO_EXP(100),
	ATTR_TYPE_HERO_STAMINA(101),
	ATTR_TYPE_HERO_TYPE(102),
	ATTR_TYPE_EAR(103);
	
	public final int value;
	
	private AttrType(final int value){
		this.value = value;
	}
	
	/**
	 * Each case literal repeats a constant's constructor argument. A new constant therefore needs
	 * both a value and a case here, or fromValue never returns it. Codes with no constant, such as
	 * 5, 14 or 99, reach default and give null, so callers must check the result; fromValue(21)
	 * gives ATTR_TYPE_FOOD.
	 */
	public final static  AttrType fromValue(int value){
		switch(value){
		case 2:
			return ATTR_TYPE_EXP;
		case 3:
			return ATTR_TYPE_EXPLOIT;
		case 4:
			return ATTR_TYPE_SCORE;
		case 6:
			return ATTR_TYPE_LEVEL;
		case 7:
			return ATTR_TYPE_CURRENCY;
		case 8:
			return ATTR_TYPE_GUILD_CREDIT;
		case 9:
			return ATTR_TYPE_GUILD_CREDIT_TOTAL;
		case 10:
			return ATTR_TYPE_STAMINA;
		case 11:
			return ATTR_TYPE_CHARGE;
		case 12:
			return ATTR_TYPE_ROULETTE_GOOD;
		case 13:
			return ATTR_TYPE_BOUNTY;
		case 20:
			return ATTR_TYPE_MONEY;
		case 21:
			return ATTR_TYPE_FOOD;
		case 22:
			return ATTR_TYPE_WOOD;
		case 23:
			return ATTR_TYPE_MATERIAL_0;
		case 24:
			return ATTR_TYPE_MATERIAL_1;
		case 100:
			return ATTR_TYPE_HERO_EXP;
		case 101:
			return ATTR_TYPE_HERO_STAMINA;
		case 102:
			return ATTR_TYPE_HERO_TYPE;
		case 103:
			return ATTR_TYPE_EAR;
		default:
			return null;
		}
	}
	
	public final int getValue(){
		return value;
	}
}
