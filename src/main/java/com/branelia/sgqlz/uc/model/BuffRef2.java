/*
 * Builds troop entries from two message types that map their fields onto the same slots, and
 * combines an entry's value with prop data to give attack and defense rates. fromMessages fills
 * all eight numeric fields, while fromStats fills only id, value, max and kind and leaves the rest
 * at 0. getProp looks the id up in propTroopTable, and the rate methods take an ItemTemplate of
 * that kind as their data.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleSetup;
import com.branelia.sgqlz.uc.message2.StatsMessage2;

import java.util.ArrayList;
import java.util.List;

/**
 * One troop a hero commands: the arm prop id, its command value and maximum, and the extra
 * columns the hero messages carry.
 */
public final class BuffRef2 {
	private int id;
	private int value;
	private int max;
	private int kind;
	private int flag;
	private int tier;
	private int level;
	private int extra;
	private TroopName troopName;

	public BuffRef2(int id) {
		this.id = id;
	}

	/**
	 * One entry per BattleSetup, in message order; null or empty input gives an empty list.
	 */
	public static List fromMessages(List msgs) {
		// Null input gives an empty list; each element must be a BattleSetup, and a null field in
		// it throws when unboxed.
		List result = new ArrayList();
		if (msgs == null)
			return result;
		for (Object obj : msgs) {
			BattleSetup m = (BattleSetup) obj;
			// unitId1 is the id, unitId2 the value and unitId3 the maximum; slotCount, level and
			// unitId4 to unitId6 fill the remaining fields.
			BuffRef2 b = new BuffRef2(m.getUnitId1().intValue());
			b.value = m.getUnitId2().intValue();
			b.max = m.getUnitId3().intValue();
			b.kind = m.getSlotCount().intValue();
			b.level = m.getLevel().intValue();
			b.flag = m.getUnitId4().intValue();
			b.tier = m.getUnitId5().intValue();
			b.extra = m.getUnitId6().intValue();
			result.add(b);
		}
		return result;
	}

	/**
	 * The same for the stats entries of a unit: attack is the id, defense the value, speed the
	 * maximum and luck the kind.
	 */
	public static List fromStats(List msgs) {
		List result = new ArrayList();
		if (msgs == null)
			return result;
		for (Object obj : msgs) {
			StatsMessage2 m = (StatsMessage2) obj;
			BuffRef2 b = new BuffRef2(m.getAttack().intValue());
			b.value = m.getDefense().intValue();
			b.max = m.getSpeed().intValue();
			b.kind = m.getLuck().intValue();
			result.add(b);
		}
		return result;
	}

	/**
	 * The arm prop this troop is; null when the table lacks it.
	 */
	public final ItemTemplate getProp() {
		try {
			// A GameException from the lookup, such as a missing row, gives null.
			return (ItemTemplate) CacheManager.propTroopTable.get(Integer.valueOf(id));
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * Share of the attack this troop turns into damage against the given arm: the commanded
	 * attack over itself plus the arm's attack, between 0 and 1.
	 */
	public final double calcAttackRate(int attack, ItemTemplate data) {
		// value is a percent of attack. With attack 200 and value 50, own is 100; against an arm
		// attack of 100 the rate is 100/200 = 0.5. An own of 0 or less returns 0 before any
		// division.
		double own = (double) attack * value / 100.0D;
		return own <= 0 ? 0 : own / (own + data.getAtk());
	}

	public final double calcDefendRate(int defense, ItemTemplate data) {
		// Same shape with defense: defense 300 and value 50 give own 150; against an arm defense
		// of 150 the rate is 0.5.
		double own = (double) defense * value / 100.0D;
		return own <= 0 ? 0 : own / (own + data.getDef());
	}

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final int getMax() {
		return max;
	}

	public final void setMax(int max) {
		this.max = max;
	}

	public final int getKind() {
		return kind;
	}

	public final void setKind(int kind) {
		this.kind = kind;
	}

	public final int getFlag() {
		return flag;
	}

	public final void setFlag(int flag) {
		this.flag = flag;
	}

	public final void setTier(int tier) {
		this.tier = tier;
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final int getExtra() {
		return extra;
	}

	public final void setExtra(int extra) {
		this.extra = extra;
	}

	/**
	 * tier is read only through this getter.
	 */
	public final int getOther() {
		return tier;
	}

	public final void setTroopName(TroopName troopName) {
		this.troopName = troopName;
	}

	public final TroopName getTroopName() {
		return troopName;
	}
}
