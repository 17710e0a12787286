/*
 * Wraps a RankPage message as resource output data. The factory copies its info list, its entry
 * list and five page numbers into fields named for output. The getters derive a cap and a current
 * output range from those fields and the game clock. Food and wood lists and rates are separate
 * values, reached only through their own setters and getters.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.RankPage;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.ListUtil;
import java.util.ArrayList;
import java.util.List;

public final class ResourceOutput {
	private List<LimitEntry> limits;
	@SuppressWarnings("rawtypes")
	private List slots;
	private int baseValue;
	private int baseTime;
	private int base;
	private int cap;
	private int limit;
	private List foodList;
	private List woodList;
	private int foodRate;
	private int woodRate;
	
	public static ResourceOutput from(RankPage o) throws GameException {
		if (o == null) {
			return null;
		}
		ResourceOutput info = new ResourceOutput();
		info.limits = LimitEntry.listFromResponse(o.getInfo());
		info.slots = ItemListMapper.map(o.getEntries());
		info.baseValue = o.getPageNo();
		info.baseTime = o.getPageSize();
		info.base = o.getTotal();
		info.cap = o.getRankFrom();
		info.limit = o.getRankTo();
		return info;
	}
	
	public List<LimitEntry> getLimits() {
		return (limits != null) ? limits : new ArrayList<LimitEntry>();
	}
	
	@SuppressWarnings("rawtypes")
	public List getSlots() {
		return (slots != null) ? slots : new ArrayList();
	}
	
	public int getBaseValue() {
		return baseValue;
	}
	
	public int getBaseTime() {
		return baseTime;
	}
	
	public int getBase() {
		return limit;
	}
	
	/**
	 * cap applies while limit is 0 or the current time is below limit. With limit 500, time 499
	 * gives cap and time 500 gives 0.
	 */
	public int getEffectiveCap() {
		return (limit == 0 || GameContext.currentTime() < limit) ? cap : 0;
	}

	/**
	 * Returns {current, ceiling}. The reward row picked by baseValue gives the rate per 3600 clock
	 * units (getRight) and the ceiling (getBottom). For example, base 10, 7200 units since
	 * baseTime and rate 5 give 10 + 2 × 5 = 20, clamped to the range 0 to the ceiling.
	 */
	public int[] getOutputRange() {
		BoundsRect br = CacheManager.arenaRewardTable.findRewardByRange(baseValue);
		int[] result = new int[2];
		if (br != null) {
			// The sum is cast to int before being stored in the float, so fractions are dropped:
			// 20.9 becomes 20.
			float total = (int) (base + (GameContext.currentTime() - baseTime) / 3600F * br.getRight());
			result[1] = br.getBottom();
			if (total < 0) {
				total = 0;
			}
			if (total > result[1]) {
				total = result[1];
			}
			// A pending reset forces the full ceiling whatever time has passed.
			if (CacheManager.arenaRewardResetTable.isResetPending()) {
				total = result[1];
			}
			result[0] = (int) total;
		} else {
			result[0] = 0;
			result[1] = 0;
		}
		return result;
	}
	
	public boolean hasSlots() {
		return ListUtil.isEmpty(slots) == false;
	}

	public final List getFoodList() {
		return foodList;
	}

	public final void setFoodList(List list) {
		foodList = list;
	}

	public final void setFoodRate(int i) {
		foodRate = i;
	}

	public final List getWoodList() {
		return woodList;
	}

	public final void setWoodList(List list) {
		woodList = list;
	}

	public final void setWoodRate(int i) {
		woodRate = i;
	}

	public final int getFoodRate() {
		return foodRate;
	}

	public final int getWoodRate() {
		return woodRate;
	}
}
