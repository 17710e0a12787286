/*
 * Extends a stone usage with a slot id and per-effect rates; count is the inherited used count
 * under another name, and priority is the held item's template rank.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A stone that can be inserted: its slot id, the held item, the rates its effects give and, as
 * the usage's used count, how many of it are chosen on the page.
 */
public final class StoneItem extends StoneUsage {
	private int id;
	private List rates = new ArrayList();

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	/**
	 * Takes the held item and one RateInfo per effect row of the equipment's stones.
	 */
	public final void setItem(ItemInstance item, List effects) {
		setItem(item);
		// A fresh list each time, so earlier rates are dropped and a null effects list leaves
		// none.
		this.rates = new ArrayList();
		if (effects != null)
			for (Object obj : effects) {
				RateInfo rate = new RateInfo();
				rate.setSource((EquipDetail) obj);
				rates.add(rate);
			}
	}

	public final List getRates() {
		return rates;
	}

	public final int getCount() {
		return getUsedCount();
	}

	/** Changes the count chosen on the page only; the held item is not touched. */
	public final void setCount(int count) {
		setUsedCount(count);
	}

	public final int getPriority() {
		// 0 when no item or no template is held.
		return getItem() != null && getItem().getTemplate() != null ? getItem().getTemplate().getRank() : 0;
	}
}
