/*
 * Lazily loaded manor_revive.csv rows, each covering an inclusive level range from mana to attack
 * for one hp key. findRevive returns the first matching row, and the two public getters turn it
 * into a float scaled by 10000, or return 0 when nothing matches. getLevelOffset gives a
 * building's level relative to the user level.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingAttrs;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class ManorReviveTable extends LazyLoadTable {
	/**
	 * A building at level 12 with user level 10 gives 2. Level 0 gives 0 rather than -10, and a
	 * level below the user level gives a negative result.
	 */
	public static int getLevelOffset(BuildingProp building) {
		int level = SessionData.cityInfo.getBuildingLevel(building.getId());
		if (level == 0) {
			level = 0;
		} else {
			level -= GameContext.getUserLevel();
		}
		return level;
	}

	private BuildingAttrs findRevive(int level, int hpLevel) {
		ensureLoaded();
		
		// rows is scanned in order, so with overlapping ranges the earlier row wins.
		Iterator i = rows.iterator();
		while (i.hasNext()) {
			BuildingAttrs row = (BuildingAttrs) i.next();
			// Both bounds are inclusive: with mana 1 and attack 10, levels 1 to 10 match when hp
			// equals the id.
			if (level >= row.getMana() && level <= row.getAttack()
					&& row.getHp() == hpLevel) {
				return row;
			}
		}
		return null;
	}

	public final float getReviveRate(int level, LimitEntry config, int lens) {
		BuildingAttrs row = findRevive(level, config.getId());
		if (row == null)
			return 0.0f;
		// With speed 500 and lens 3, the result is 1500 / 10000 = 0.15.
		return row.getSpeed() * lens / 10000.0f;
	}

	/**
	 * The result is (gold + food * lens) / 10000 * multiplier. With gold 2000, food 100, lens 5
	 * and multiplier 2, that is 2500 / 10000 * 2 = 0.5.
	 */
	public final float getReviveValue(int level, LimitEntry config, int lens,
			int multiplier) {
		BuildingAttrs row = findRevive(level, config.getId());
		if (row == null)
			return 0.0f;
		else
			return ((float) (row.getGold() + row.getFood() * lens)) / 10000.0f
					* multiplier;
	}

	@Override
	public final Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		BuildingAttrs auxiliaryEffectData = new BuildingAttrs();
		auxiliaryEffectData.setMana(TextUtil.readInt(sb));
		auxiliaryEffectData.setAttack(TextUtil.readInt(sb));
		auxiliaryEffectData.setHp(TextUtil.readInt(sb));
		auxiliaryEffectData.setDefense(TextUtil.readInt(sb));
		auxiliaryEffectData.setSpeed(TextUtil.readInt(sb));
		auxiliaryEffectData.setGold(TextUtil.readInt(sb));
		auxiliaryEffectData.setFood(TextUtil.readInt(sb));
		return auxiliaryEffectData;
	}

	@Override
	public final String getFileName() {
		return "manor_revive.csv";
	}

	/**
	 * Both keys use the hp column, so the first and second index are built on the same value.
	 */
	@Override
	public final long getFirstKey(Object obj) {
		return ((BuildingAttrs) obj).getHp();
	}

	@Override
	public final long getSecondKey(Object obj) {
		return ((BuildingAttrs) obj).getHp();
	}
}
