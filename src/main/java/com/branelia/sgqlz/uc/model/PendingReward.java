/*
 * Collects reward entries from a ListWrapper and lets later lists be appended. Both paths add the
 * entries to this object's own list and ignore null input, so getItems never returns null.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rewards a fief holds until they are collected, as status entries.
 */
public final class PendingReward {
	private List items = new ArrayList();

	public static PendingReward parse(ListWrapper wrapper) {
		PendingReward reward = new PendingReward();
		if (wrapper != null && wrapper.getEntries() != null)
			reward.items.addAll(wrapper.getEntries());
		return reward;
	}

	public final List getItems() {
		return items;
	}

	public final void addItems(List more) {
		if (more != null)
			items.addAll(more);
	}
}
