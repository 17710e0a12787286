/*
 * Tracks a timed slot with a period, a total duration and the time remaining, plus a list of
 * id-value entries kept unique by id through setEntry. One constructor takes the values directly;
 * the other derives them from BattleParams and a table lookup.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SlotTimer {
	private int counter;
	private long period;
	private long duration;
	private int id;
	/**
	 * Holds SlotEntry objects; getEntries hands out this live list, so changes through it affect
	 * the timer.
	 */
	private List entries;
	private long remaining;
	private int level;
	private int kind;
	private int cost;
	private long base;
	private boolean expired;

	/**
	 * Remaining starts equal to duration, and base keeps the starting period even if setPeriod
	 * later changes it.
	 */
	public SlotTimer(int id, long period, long duration) {
		this.counter = 0;
		this.duration = 0L;
		this.id = id;
		this.period = period;
		this.duration = duration;
		this.remaining = duration;
		this.base = period;
		this.expired = false;
		this.entries = new ArrayList();
	}

	/**
	 * Duration is the looked-up atk times the period, e.g. atk 3 with period 100 gives 300; if the
	 * lookup throws GameException, cost, duration and remaining stay 0.
	 */
	public SlotTimer(BattleParams p) {
		this.counter = 0;
		this.duration = 0L;
		this.id = p.getHp();
		this.level = p.getAttack();
		this.period = p.getDefense().intValue();
		this.kind = p.getSpeed();
		this.expired = false;
		try {
			ItemTemplate itemData = (ItemTemplate) CacheManager.propTroopTable.get(this.id);
			this.cost = itemData.getAtk();
			this.duration = (itemData.getAtk() * this.period);
			this.remaining = this.duration;
		} catch (GameException e) {
			e.printStackTrace();
		}

		this.entries = new ArrayList();
		this.base = p.getDefense().intValue();
	}

	public final int getId() {
		return this.id;
	}

	/**
	 * Removes only the first entry with a matching id; a missing id changes nothing.
	 */
	public final void removeEntry(int k) {
		Iterator it = this.entries.iterator();
		while (it.hasNext())
			if (((SlotEntry) it.next()).id == k) {
				it.remove();
				break;
			}
	}

	/**
	 * Updates the value in place when the id exists, otherwise appends a new entry.
	 */
	public final void setEntry(int k, int v) {
		Iterator it = this.entries.iterator();
		while (it.hasNext()) {
			SlotEntry entry = (SlotEntry) it.next();
			if (entry.id == k) {
				entry.value = v;
				return;
			}
		}
		SlotEntry entry = new SlotEntry();
		entry.id = k;
		entry.value = v;
		this.entries.add(entry);
	}

	public final void setPeriod(long period) {
		this.period = period;
	}

	public final long getPeriod() {
		return this.period;
	}

	public final SlotEntry findEntry(int k) {
		Iterator it = this.entries.iterator();
		while (it.hasNext()) {
			SlotEntry entry = (SlotEntry) it.next();
			if (entry.id == k)
				return entry;
		}
		return null;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final long getDuration() {
		return this.duration;
	}

	public final void setRemaining(long remaining) {
		this.remaining = remaining;
	}

	public final long getRemaining() {
		return this.remaining;
	}

	public final List getEntries() {
		return this.entries;
	}
}
