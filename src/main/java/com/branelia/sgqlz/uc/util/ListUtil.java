/*
 * Linear-scan helpers over raw lists. The lookups return the first match or null, removeAll edits
 * a list in place, and two merges fold quantities from one list into another, keyed by a single
 * field.
 */
package com.branelia.sgqlz.uc.util;

import com.branelia.sgqlz.uc.message2.IntegerPair;
import com.branelia.sgqlz.uc.message2.ItemReward;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;

import java.util.Iterator;
import java.util.List;

public final class ListUtil {
	/**
	 * Each element is cast to ArmyInfo and its id unboxed, so the list must hold only ArmyInfo
	 * objects with non-null ids.
	 */
	public static ArmyInfo findById(List list, int id) {
		for (ArmyInfo info : (List<ArmyInfo>) list) {
			if (info.getId().intValue() == id) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Removes from src, through its iterator, every element that dest contains by equals; dest is
	 * unchanged.
	 */
	public static void removeAll(List src, List dest) {
		Iterator it = src.iterator();
		while (it.hasNext()) {
			if (dest.contains(it.next())) {
				it.remove();
			}
		}
	}

	public static boolean isEmpty(List list) {
		return list == null || list.size() == 0;
	}

	public static WorldObjectInfo findByCode(List list, int code) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			WorldObjectInfo co = (WorldObjectInfo) iter.next();
			if (co.getTypeId() == code) {
				return co;
			}
		}
		return null;
	}

	/**
	 * Keys on getCount and adds each total into the first dest pair with the same key. Unmatched
	 * pairs are appended as the same objects, not copies. Dest [(5,2)] merged with src
	 * [(5,3),(7,1)] becomes [(5,5),(7,1)].
	 */
	public static void mergeItems(List src, List dest) {
		if (isEmpty(src)) {
			return;
		}
		for (Iterator it = src.iterator(); it.hasNext();) {
			IntegerPair ip = (IntegerPair) it.next();
			boolean found = false;
			for (Iterator it1 = dest.iterator(); it1.hasNext();) {
				IntegerPair ip1 = (IntegerPair) it1.next();
				if (ip1.getCount() != ip.getCount()) {
					continue;
				}
				found = true;
				ip1.setTotal(Integer.valueOf((ip1.getTotal().intValue() + ip
						.getTotal().intValue())));
				break;
			}

			if (!found) {
				dest.add(ip);
			}
		}

	}

	/**
	 * The same merge keyed on getLevel, summing getCount. A null or empty src leaves dest
	 * untouched.
	 */
	public static void mergeCounts(List src, List dest) {
		if (isEmpty(src)) {
			return;
		}
		for (Iterator it = src.iterator(); it.hasNext();) {
			ItemReward a = (ItemReward) it.next();
			boolean found = false;
			for (Iterator it1 = dest.iterator(); it1.hasNext();) {
				ItemReward b = (ItemReward) it1.next();
				if (b.getLevel() != a.getLevel()) {
					continue;
				}
				found = true;
				b.setCount(Integer.valueOf((b.getCount().intValue() + a
						.getCount().intValue())));
				break;
			}

			if (!found) {
				dest.add(a);
			}
		}

	}
}
