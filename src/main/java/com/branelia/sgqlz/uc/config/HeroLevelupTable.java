/*
 * Loads level-up rows from hero_levelup.csv into StatBonus objects. Rows are grouped under a
 * packed key of their first two columns and sorted by the third column. Lookups rebuild that
 * packed key from a type id and rank.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.StatBonus;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

// loaded data model: StatBonus
public final class HeroLevelupTable extends LazyLoadTable {

	public final List listLevels(int typeId, int rank)
	{
		// Uses the same packKey pairing as getGroupKey, so the arguments must be passed in that
		// order.
		return getList(packKey(typeId, rank));
	}
	
	public final StatBonus getLevelup(int typeId, int rank, int level)
	{

		return (StatBonus)getRange(packKey(typeId, rank), level);

	}
	
	/**
	 * The result is the largest minMorale in the group. It falls back to 60 when the group is
	 * empty or no value is above -1.
	 */
	public final int getMaxLevel(int typeId, int rank)
	{
		List list = listLevels(typeId, rank);
		byte maxLevel = -1;
		StatBonus in = null;
		// Example: if the group holds values 10, 30 and 20, the loop leaves maxLevel at 30 and the
		// method returns 30.
		for (Iterator it = list.iterator(); it.hasNext();) {
			in = (StatBonus)it.next();
			if (in.getMinMorale() > maxLevel) {
				maxLevel = in.getMinMorale();
			}
		}
		if (maxLevel == -1) {
			return 60;
		}else {
			return maxLevel;
		}
	}
	
	@Override
	public final Object parseRow(String text) {
		StatBonus info = new StatBonus();
		StringBuilder sb = new StringBuilder(text);
		// The fields are read in column order: byte, byte, byte, then int. Reordering these calls
		// would shift every column.
		info.setMinLevel(TextUtil.readByte(sb));
		info.setMinRank(TextUtil.readByte(sb));
		info.setMinMorale(TextUtil.readByte(sb));
		info.setBonus(TextUtil.readInt(sb));
		return info;
	}
	
	@Override
	public final long getGroupKey(Object data) {
		return packKey(((StatBonus) data).getMinLevel(), ((StatBonus) data).getMinRank());
	}

	@Override
	public final long getSortKey(Object data) {
		return ((StatBonus) data).getMinMorale();
	}
	
	@Override
	public final String getFileName()
	{
		return "hero_levelup.csv";
	}

}
