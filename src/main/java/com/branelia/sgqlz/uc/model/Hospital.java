/*
 * Builds a hospital snapshot from one BattleRecord in a single parse call. It has no setters, so
 * afterwards it only answers questions about that snapshot. isBuilt is derived from the level, and
 * isFull from the total against the capacity.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * A fief's hospital: its level, capacity, healing per round, the wounded it holds and the slots
 * they use. Counts A to F of the record are level, capacity, heal, total, used and active; the
 * wounded are the troop ids and counts of its detail.
 */
public final class Hospital {
	private int level;
	private int capacity;
	private int heal;
	private int total;
	private int used;
	private boolean active;
	private List units = new ArrayList();

	public static Hospital parse(BattleRecord record) throws GameException {
		Hospital h = new Hospital();
		h.level = record.getCountA().intValue();
		h.capacity = record.getCountB().intValue();
		h.heal = record.getCountC().intValue();
		h.total = record.getCountD().intValue();
		h.used = record.getCountE().intValue();
		// Any positive count F means active; 0 or a negative value does not.
		h.active = record.getCountF().intValue() > 0;
		h.units = LimitEntry.listFromResponse(record.getDetail());
		return h;
	}

	public final int getLevel() {
		return level;
	}

	public final boolean isBuilt() {
		return level > 0;
	}

	public final int getCapacity() {
		return capacity;
	}

	public final int getHeal() {
		return heal;
	}

	public final int getTotal() {
		return total;
	}

	public final int getUsed() {
		return used;
	}

	public final boolean isActive() {
		return active;
	}

	public final boolean isFull() {
		// Full once the total reaches the capacity: with a capacity of 500, a total of 500 is full
		// and 499 is not; with a capacity of 0, any total of 0 or more is full.
		return total >= capacity;
	}

	public final List getUnits() {
		return units;
	}
}
