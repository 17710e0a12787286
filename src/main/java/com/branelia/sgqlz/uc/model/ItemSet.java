/*
 * Keeps held item instances in one list in insertion order. add skips nulls, update replaces by
 * uid, and every lookup scans the list from the start, so each takes time in proportion to the
 * number of items held.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The items the player holds in the warehouse, each an ItemInstance of a prop_item template.
 */
public final class ItemSet {
	private List items = new ArrayList();

	public final void add(ItemInstance item) {
		if (item != null)
			items.add(item);
	}

	/**
	 * Replaces the held instance with the same uid, or adds the item when there is none.
	 */
	public final void update(ItemInstance item) {
		for (int i = 0; i < items.size(); i++) {
			// Only the first instance with a matching uid is replaced. A null item throws
			// NullPointerException here, where add would ignore it.
			if (((ItemInstance) items.get(i)).getUid() == item.getUid()) {
				items.set(i, item);
				return;
			}
		}
		items.add(item);
	}

	/**
	 * The held instance of a template id; null when none is held.
	 */
	public final ItemInstance getItem(int templateId) {
		for (Iterator it = items.iterator(); it.hasNext();) {
			ItemInstance item = (ItemInstance) it.next();
			// Matches the template id against getPosition and returns the first hit in list order.
			if (item.getPosition() == templateId)
				return item;
		}
		return null;
	}

	public final ItemInstance getItem(SkillProperty template) {
		return template != null ? getItem(template.getId()) : null;
	}

	public final List getItems() {
		return items;
	}

	/**
	 * The held items whose template has the given cost type.
	 */
	public final List getItemList(int costType) {
		List result = new ArrayList();
		for (Iterator it = items.iterator(); it.hasNext();) {
			ItemInstance item = (ItemInstance) it.next();
			// Items with no template are skipped instead of causing an error.
			if (item.getTemplate() != null && item.getTemplate().getCostType() == costType)
				result.add(item);
		}
		return result;
	}
}
