package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A stone that can be inserted: its slot id, the held item and the rates its effects give.
 */
public final class StoneItem {
	private int id;
	private ItemInstance item;
	private List rates = new ArrayList();
	// the count still free on the page; starts at the held item's amount
	private int count;

	public final int getId() {
		return id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final ItemInstance getItem() {
		return item;
	}

	/**
	 * Takes the held item and one RateInfo per effect row of the equipment's stones.
	 */
	public final void setItem(ItemInstance item, List effects) {
		this.item = item;
		this.count = item != null ? item.getAmount() : 0;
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
		return count;
	}

	/** Changes the count shown on the page only; the held item is not touched. */
	public final void setCount(int count) {
		this.count = count;
	}

	public final int getPriority() {
		return item != null && item.getTemplate() != null ? item.getTemplate().getRank() : 0;
	}
}
