/*
 * Matches every category against each server item in a nested loop, so the work grows with the
 * number of categories times the number of items.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Joins the holy-city categories with what the server counts for each.
 */
public final class HolyCategoryData {
	/**
	 * Every category, in table order, with its count set from the item of the same id (0 when
	 * the server sends none).
	 */
	public static List build(List categories, List items) {
		List result = new ArrayList();
		for (Iterator it = categories.iterator(); it.hasNext();) {
			HolyCategory category = (HolyCategory) it.next();
			int count = 0;
			if (items != null)
				for (Object obj : items) {
					ItemInfo item = (ItemInfo) obj;
					// Every item is checked, so when two items share an id, the later one's count
					// wins.
					if (item.getId() == category.getId())
						count = item.getCount();
				}
			category.setCount(count);
			result.add(category);
		}
		return result;
	}
}
