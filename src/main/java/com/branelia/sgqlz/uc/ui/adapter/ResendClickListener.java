/*
 * Resends a chat record. It copies the record's count, level value and text into a new
 * BuildingRecord, stores that in the session message cache, appends it to the adapter and
 * refreshes the list, then starts a ResendTask with the other player and the list view.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.task.ResendTask;

final class ResendClickListener implements View.OnClickListener {

	private final BuildingRecord item;
	final ChatAdapter adapter;

	ResendClickListener(ChatAdapter chatadapter, BuildingRecord r) {
		this.adapter = chatadapter;
		item = r;
	}

	@Override
	public final void onClick(View view) {
		BuildingRecord buildingrecord;
		buildingrecord = new BuildingRecord(item.getCount(),
				item.getLevelValue(), item.getText());
		SessionData.itemCache.addMessage(buildingrecord);
		this.adapter.addItem(buildingrecord);
		// The refresh follows addItem so the copied row is already shown when the task starts.
		this.adapter.notifyDataSetChanged();
		(new ResendTask(buildingrecord, adapter.player,
				this.adapter, adapter.listView)).start2();
		return;
	}
}
