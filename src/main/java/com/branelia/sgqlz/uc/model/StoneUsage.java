/*
 * Tracks one held stone and how many of it are counted as used, and derives from them its
 * description and whether another can be used.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A stone the player may use on an equipment: the held item and how many are used so far.
 */
public class StoneUsage {
	private ItemInstance item;
	private int usedCount;

	public final ItemInstance getItem() {
		return item;
	}

	public final void setItem(ItemInstance item) {
		this.item = item;
	}

	public final int getUsedCount() {
		return usedCount;
	}

	public final void setUsedCount(int usedCount) {
		this.usedCount = usedCount;
	}

	public final String getDescription() {
		return item != null && item.getTemplate() != null ? item.getTemplate().getTip() : "";
	}

	/**
	 * Available while fewer are used than are held.
	 */
	public final boolean isAvailable() {
		// With 3 held and 2 used it is available; with 3 used it is not; with no item it is not
		// available.
		return item != null && usedCount < item.getAmount();
	}
}
