/*
 * Holds one abandon-exp row, pairing an experience amount with an item id, both set and read
 * directly.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the abandon-exp table: the experience and the item it turns into.
 */
public final class HeroAbandonExp {
	private int exp;
	private int itemId;

	public final int getExp() {
		return exp;
	}

	public final void setExp(int exp) {
		this.exp = exp;
	}

	public final int getItemId() {
		return itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}
}
