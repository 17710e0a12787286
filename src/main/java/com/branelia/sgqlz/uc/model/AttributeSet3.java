/*
 * Reads and writes numeric attributes, each keyed by an AttrType code, held in one of two pair
 * lists that a subclass supplies. When getAttrList() returns a list, that list is used. Only when
 * it returns null is getFallbackList() used, with a different pair type. The typed getters and
 * setters all pass through getAttr and setAttr. A missing attribute reads as 0, and writing one
 * adds a new pair. Static helpers sort raw type codes into groups by comparing them against the
 * enum's values.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.IntegerPair;
import com.branelia.sgqlz.uc.message2.IntPairRecord;

import java.util.Iterator;
import java.util.List;

public abstract class AttributeSet3 {
	/**
	 * Used only when getAttrList() returns null. Its elements must be IntPairRecord, with the type
	 * code in first and the value in second.
	 */
	protected abstract List getFallbackList();

	/**
	 * When non-null, its elements must be IntegerPair, with the type code in count and the value
	 * in total. It is called twice per access, so it should return the same list each time.
	 */
	protected abstract List getAttrList();

	/**
	 * Overwrites the value of the first pair whose code maps to type. If there is none, it appends
	 * a new pair. If the chosen list is null, nothing is stored.
	 */
	protected final void setAttr(com.branelia.sgqlz.uc.message2.AttrType type, int value) {
		if (getAttrList() != null) {
			List list = getAttrList();
			if (list != null) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					IntegerPair p = (IntegerPair) iterator.next();

					// Each stored code is converted back through AttrType.fromValue and compared
					// with ==, so a code with no enum constant never matches.
					if (com.branelia.sgqlz.uc.message2.AttrType.fromValue(p.getCount().intValue()) != type)
						continue;
					p.setTotal(Integer.valueOf(value));
					return;
				}

				list.add(new IntegerPair().setCount(
						Integer.valueOf(type.getValue())).setTotal(
						Integer.valueOf(value)));
			}
		} else {
			List list = getFallbackList();
			if (list != null) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					IntPairRecord p = (IntPairRecord) iterator.next();

					if (com.branelia.sgqlz.uc.message2.AttrType.fromValue(p.getFirst().intValue()) != type)
						continue;
					p.setSecond(Integer.valueOf(value));
					return;
				}

				list.add(new IntPairRecord().setFirst(
						Integer.valueOf(type.getValue())).setSecond(
						Integer.valueOf(value)));
			}
		}
	}

	/**
	 * Treats every code numerically below the hero-exp code as a basic attribute, so the order of
	 * the enum's values decides membership.
	 */
	public static boolean isBasicAttr(int value) {
		return value < com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_HERO_EXP.value;
	}

	public static boolean isPrimaryResource(int value) {
		return value == com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_FOOD.value
				|| value == com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MONEY.value;
	}

	public static boolean isResourceMaterial(int value) {
		return value == com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_WOOD
				.getValue()
				|| value == com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_0.value
				|| value == com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_1.value;
	}


	/**
	 * Returns the value of the first matching pair. It returns 0 when the attribute is absent or
	 * when both lists are null, so 0 cannot be told apart from "not set".
	 */
	public final int getAttr(com.branelia.sgqlz.uc.message2.AttrType type) {
		if (getAttrList() != null) {
			List list = getAttrList();
			if (list != null) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					IntegerPair p = (IntegerPair) iterator.next();

					if (com.branelia.sgqlz.uc.message2.AttrType.fromValue(p.getCount().intValue()) != type)
						continue;
					return p.getTotal();
				}
			}
		} else {
			List list = getFallbackList();
			if (list != null) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					IntPairRecord p = (IntPairRecord) iterator.next();

					if (com.branelia.sgqlz.uc.message2.AttrType.fromValue(p.getFirst().intValue()) != type)
						continue;
					return p.getSecond();
				}
			}
		}
		return 0;
	}

	public final void setLevel(int value) {
		setAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_LEVEL, value);
	}

	public final void setCurrency(int value) {
		setAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_CURRENCY, value);
	}

	public final void setStamina(int value) {
		setAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_STAMINA, value);
	}

	public final int getExp() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_EXP);
	}

	public final int getExploit() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_EXPLOIT);
	}

	public final int getScore() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_SCORE);
	}

	public final int getLevel() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_LEVEL);
	}

	public final int getCurrency() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_CURRENCY);
	}

	public final int getStamina() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_STAMINA);
	}

	public final int getMoney() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MONEY);
	}

	public final int getFood() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_FOOD);
	}

	public final int getWood() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_WOOD);
	}

	public final int getMaterial0() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_0);
	}

	public final int getMaterial1() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_1);
	}

	public final int getHeroExp() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_HERO_EXP);
	}

	public final int getHeroStamina() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_HERO_STAMINA);
	}

	public final int getCharge() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_CHARGE);
	}

	public final BuildingConfig2 getChargeInfo() {
		int level = getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_CHARGE);
		// A negative charge level is clamped to 0 before the VIP table lookup. For example, -1
		// looks up row 0.
		if (level < 0) {
			level = 0;
		}
		return CacheManager.vipTable
				.findById(level);
	}

	public final int getRouletteGoodRaw() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_ROULETTE_GOOD);
	}

	public final float getRouletteGoodRate() {
		// The stored value is in tenths. For example, a raw 25 gives 2.5.
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_ROULETTE_GOOD) / 10.0F;
	}

	/**
	 * A fixed set of five resource types: money, food, wood and the two materials.
	 */
	public com.branelia.sgqlz.uc.message2.AttrType[] defaultAttrTypes = {
			com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MONEY,
			com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_FOOD,
			com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_WOOD,
			com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_0,
			com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_MATERIAL_1 };
}
