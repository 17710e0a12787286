/*
 * Adds one use to the tapped stone and notifies the adapter's callback when one is set. isUsable
 * is checked again here since the counts or the shared selection can change after the row was
 * bound.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.StoneUsage;

public final class UsableStoneClickListener implements View.OnClickListener {

	StoneUsage item;
	final UsableStoneAdapter adapter;

	public UsableStoneClickListener(UsableStoneAdapter adapter, StoneUsage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (UsableStoneAdapter.isUsable(item)) {
			item.setUsedCount(item.getUsedCount() + 1);
			if (adapter.listener != null) {
				adapter.listener.onComplete();
			}
		}
	}

}
