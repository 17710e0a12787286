/*
 * Toggles the clicked quest row. Every item whose id matches the clicked quest and was collapsed
 * expands, and all other items, including an already expanded match, collapse. It then redraws the
 * list and tells the callback to hide the detail.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ActivatableItem;

import java.util.List;

final class QuestItemClickListener implements View.OnClickListener {
	final QuestListAdapter adapter;
	private final ActivatableItem quest;
	QuestItemClickListener(QuestListAdapter adapter, ActivatableItem q) {
		this.adapter = adapter;
		this.quest = q;
	}

	@Override
	public void onClick(View v) {
		for (ActivatableItem item : (List<ActivatableItem>) adapter.content) {
			if (item.getId()==quest.getId() && !item.isExpanded()) {
				item.setExpanded(true);
				// Scrolls so that the row containing the clicked layout comes into view.
				adapter.callback.scrollToView((View) v.getParent());
			} else {
				item.setExpanded(false);
			}
		}
		adapter.notifyDataSetChanged();
		adapter.callback.hideDetail();
	}

}
