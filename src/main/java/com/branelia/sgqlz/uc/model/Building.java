/*
 * Wraps a building prop id and the list of ItemInfo2 statuses from an ItemList, and looks the
 * building id and level up in buildingPropTable on every call. Timed values are computed against
 * GameContext.currentTime(): remaining seconds come from a status's score, and gathered amounts
 * are the stored rank plus the hourly rate over the elapsed hours. calcAmount and getProgress
 * choose a status kind and pass it to calcProgress, which gets the rate from calcRate.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.RequirementTable;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingStatusType;
import com.branelia.sgqlz.uc.message2.ItemInfo2;
import com.branelia.sgqlz.uc.message2.ItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A building standing in a city or on the map: its building_prop row (the count of its message)
 * and its statuses. Each status is an ItemInfo2: the id is the BuildingStatusType, the level the
 * rate per hour, the score the time (seconds) it counts from or ends at, the rank the amount
 * gathered at that time.
 */
public final class Building {
	private int propId;
	private int state;
	private List statuses = new ArrayList();

	public Building(Integer propId) {
		// A null prop id becomes 0.
		this.propId = propId != null ? propId.intValue() : 0;
	}

	public static Building fromMessage(ItemList m) {
		// The message's count is the prop id.
		Building b = new Building(m.getCount());
		// The message's list is kept itself, not copied; a null list leaves the empty default.
		if (m.getItems() != null)
			b.statuses = m.getItems();
		return b;
	}

	public static List listFrom(List<ItemList> items) {
		List result = new ArrayList();
		// Null input gives an empty list; otherwise one Building per message, in message order.
		if (items != null)
			for (ItemList m : items)
				result.add(fromMessage(m));
		return result;
	}

	/**
	 * A building is shown in the castle once its unlock requirements are met.
	 */
	public static boolean isDisplayable(BuildingUnlockCond cond) {
		// Passes the condition's id to RequirementTable.isUnlocked.
		return RequirementTable.isUnlocked(cond.getId());
	}

	public final BuildingProp getProp() {
		try {
			// A missing row gives null, and getId and getLevel then return 0.
			return (BuildingProp) CacheManager.buildingPropTable.get(Integer.valueOf(propId));
		} catch (GameException e) {
			return null;
		}
	}

	public final int getId() {
		BuildingProp p = getProp();
		return p != null ? p.getBuildingId() : 0;
	}

	public final int getLevel() {
		BuildingProp p = getProp();
		return p != null ? p.getLevel() : 0;
	}

	public final int getState() {
		return state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final List getStatuses() {
		return statuses;
	}

	public final int getCount() {
		// The number of statuses, not the prop's count.
		return statuses.size();
	}

	public final ItemInfo2 findStatus(BuildingStatusType type) {
		for (Iterator it = statuses.iterator(); it.hasNext();) {
			ItemInfo2 s = (ItemInfo2) it.next();
			// Returns the first status whose id equals the kind's value, or null.
			if (s.getId().intValue() == type.getValue())
				return s;
		}
		return null;
	}

	/**
	 * The kind of the building's first status; 0 without statuses.
	 */
	public final int getStatusType() {
		// Relies on list order: the first status is treated as the base one.
		return statuses.isEmpty() ? 0 : ((ItemInfo2) statuses.get(0)).getId().intValue();
	}

	public final ItemInfo2 getBaseInfo() {
		return statuses.isEmpty() ? null : (ItemInfo2) statuses.get(0);
	}

	public final ItemInfo2 getExtraInfo() {
		// The second status, or null when there are fewer than two.
		return statuses.size() < 2 ? null : (ItemInfo2) statuses.get(1);
	}

	/**
	 * Seconds until the first status ends, never negative.
	 */
	public final int getRemainSeconds() {
		ItemInfo2 s = getBaseInfo();
		// With score 5000 and now 4700 this gives 300; a time already past gives 0.
		int left = s != null ? s.getScore().intValue() - GameContext.currentTime() : 0;
		return left > 0 ? left : 0;
	}

	public final int getDraftCooldown() {
		ItemInfo2 s = findStatus(BuildingStatusType.BUILDING_STATUS_DRAFT_CD);
		// Same clamp as getRemainSeconds, but here the draft cooldown status is searched for
		// anywhere in the list.
		int left = s != null ? s.getScore().intValue() - GameContext.currentTime() : 0;
		return left > 0 ? left : 0;
	}

	/**
	 * What must be gathered to finish: the amount of the second status.
	 */
	public final int getRequiredLevel() {
		ItemInfo2 s = getExtraInfo();
		// The rank of the second status, or 0 when there is no second status.
		return s != null ? s.getRank().intValue() : 0;
	}

	/**
	 * Rate per hour of the status, raised by the bonus percent.
	 */
	public final float calcRate(BuildingStatusType type, int level, int bonus) {
		ItemInfo2 s = type != null ? findStatus(type) : null;
		// The int product comes first and is then divided as a float: a rate of 120 with bonus 25
		// gives 120 * 125 / 100 = 150.0, and a bonus of -100 gives 0.
		return s == null ? 0f : s.getLevel().intValue() * (100 + bonus) / 100f;
	}

	/**
	 * The amount gathered so far: the stored amount plus the rate over the hours since its time.
	 */
	public final int calcProgress(BuildingStatusType type, int level, int position, int bonus) {
		ItemInfo2 s = type != null ? findStatus(type) : null;
		if (s == null)
			return 0;
		// Seconds since the status's time; this is negative when the score lies in the future,
		// which pulls the result below the stored rank.
		int elapsed = GameContext.currentTime() - s.getScore().intValue();
		// With rank 40, rate 150.0 and 1800 seconds elapsed: 150 * 1800 / 3600 = 75, so 115; the
		// cast truncates any fraction.
		return s.getRank().intValue() + (int) (calcRate(type, level, bonus) * elapsed / 3600);
	}

	/**
	 * The amount ready to receive: the amount gathered so far of the given status kind, with the
	 * bonus percent.
	 */
	public final int calcAmount(int statusType, int level, int bonus, int unitCount) {
		// Turns the number into a status kind; a kind with no matching status gives 0, as
		// calcProgress returns 0 for a missing status.
		return calcProgress(BuildingStatusType.fromValue(statusType), level, 0, bonus);
	}

	public final int getProgress(int position, int bonus) {
		// Uses the kind of the first status; with no statuses that kind is 0.
		return calcProgress(BuildingStatusType.fromValue(getStatusType()), 0, position, bonus);
	}
}
