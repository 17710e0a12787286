/*
 * Pairs a slot header (operation and id) with one new value. The typed setters all write the same
 * value field, so the last one called wins. applyTo then merges that value into a list or hands it
 * to a callback.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;

/**
 * One change a server delta carries: its header (operation and id) and the new object, which is
 * a player, a city, an item, an equipment, an army, a storage or a plain value.
 */
public final class ChangeRecord {
	private SlotInfo slot;
	private Object value;

	public final void setSlot(SlotInfo slot) {
		this.slot = slot;
	}

	/**
	 * The operation: 0, 1 and 3 insert or update, 2 removes.
	 */
	public final byte getType() {
		// Without a header the operation reads as 0, which applyTo treats as an insert or update,
		// and getId returns 0.
		return slot != null ? slot.getType() : 0;
	}

	public final Long getId() {
		return Long.valueOf(slot != null ? slot.getId() : 0);
	}

	public final Object getValue() {
		return value;
	}

	public final void setValue(Object value) {
		this.value = value;
	}

	public final void setLevel(LevelCache level) {
		this.value = level;
	}

	public final void setEquipSlot(EquipSlot equipSlot) {
		this.value = equipSlot;
	}

	public final void setBuilding(BuildingInfo building) {
		this.value = building;
	}

	public final void setItem(ItemInstance item) {
		this.value = item;
	}

	public final void setEquipment(EquipmentInfo equipment) {
		this.value = equipment;
	}

	public final void setActivatable(ActivatableItem activatable) {
		this.value = activatable;
	}

	public final void setStorage(VillageStorage storage) {
		this.value = storage;
	}

	public final void setFight(FightInfo fight) {
		this.value = fight;
	}

	public final void setArmy(Army2 army) {
		this.value = army;
	}

	/**
	 * Inserts or updates (operations 0, 1, 3) or removes (2) the value in the list; an equal
	 * element is replaced in place.
	 */
	public final void applyTo(List list) {
		// A missing list or a missing value turns the call into a no-op, even for a remove.
		if (list == null || value == null)
			return;
		// indexOf matches by equals. Given the list [a, b] and a value equal to b, operation 1
		// replaces index 1 and operation 2 removes it.
		int index = list.indexOf(value);
		// Any other operation, such as 4, leaves the list unchanged.
		switch (getType()) {
		case 0:
		case 1:
		case 3:
			if (index >= 0)
				list.set(index, value);
			else
				list.add(value);
			break;
		case 2:
			if (index >= 0)
				list.remove(index);
			break;
		}
	}

	/**
	 * Hands the new value to the object it updates; nothing happens without one.
	 */
	public final void applyTo(ResultCallback target) {
		// The callback receives the value even when it is null.
		if (target != null)
			target.onResult(value);
	}
}
