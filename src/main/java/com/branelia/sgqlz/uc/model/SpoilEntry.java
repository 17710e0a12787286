/*
 * Pairs a troop template with a count for one spoil line; the template is stored as given.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One spoil of a battle: the troop template and how many.
 */
public final class SpoilEntry {
	private int count;
	private ItemTemplate item;

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final ItemTemplate getItem() {
		return item;
	}

	public final void setItem(ItemTemplate item) {
		this.item = item;
	}
}
