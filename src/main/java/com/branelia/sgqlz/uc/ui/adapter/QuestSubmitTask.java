/*
 * Runs the inherited finish-quest call for one item and, after the parent's success handling,
 * redraws the quest list so the row shows the new state.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.task.FinishQuestInvoker;

final class QuestSubmitTask extends FinishQuestInvoker {
	final QuestListAdapter adapter;
	public QuestSubmitTask(QuestListAdapter adapter, ActivatableItem item) {
		super(item);
		this.adapter = adapter;
	}
	
	@Override
	protected void onSuccess() {
		super.onSuccess();
		adapter.notifyDataSetChanged();
	}

}
