/*
 * When the finish button is clicked, starts a finish-quest request for the row's item, passing the
 * adapter along so the list can refresh on success.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ActivatableItem;

final class QuestSubmitClickListener implements View.OnClickListener {
	final QuestListAdapter adapter;
	
	private ActivatableItem quest = null;

	public QuestSubmitClickListener(QuestListAdapter adapter, ActivatableItem item) {
		this.adapter = adapter;
		this.quest = item;
	}

	@Override
	public void onClick(View v) {
		new QuestSubmitTask(adapter, quest).start2();
	}

}
