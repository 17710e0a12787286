/*
 * Sends one private chat line. loadInBackground builds a JSON body with sender, receiver and text
 * and posts it to the chat endpoint under GameContext.serverUrl. handleError and onSuccess both
 * set the record's name, to RESEND or to null, and then call onLoadFinished. The list therefore
 * redraws after every attempt, and a later retry clears the resend mark.
 */
package com.branelia.sgqlz.uc.task;

import android.widget.ListView;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.net.HttpClient2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Sends a private chat record to a player. A record that fails to send is named with the resend
 * text, which shows the resend link on its row; either way the list is refreshed.
 */
public class ResendTask extends AsyncInvoker {
	/**
	 * Package-visible, so other classes in this package can compare a record's name with it.
	 */
	static final String RESEND = "重新发送";

	protected BuildingRecord record;
	protected ArmyInfo player;
	protected BaseListAdapter adapter;
	protected ListView listView;

	public ResendTask(BuildingRecord record, ArmyInfo player,
			BaseListAdapter adapter, ListView listView) {
		this.record = record;
		this.player = player;
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	protected final String getLoadingText() {
		// No loading text, and showProgress below is emptied as well, so a send runs without a
		// progress display.
		return null;
	}

	@Override
	protected final String getFailText() {
		return "发送失败";
	}

	@Override
	protected final void showProgress() {
	}

	@Override
	protected final void loadInBackground() throws GameException {
		try {
			JSONObject data = new JSONObject();
			// The sender is the logged-in user, so SessionData.user must be set.
			data.put("from", SessionData.user.getUserId());
			data.put("to", player.getId().intValue());
			data.put("text", record.getText());
			HttpClient2.getInstance().postJson(GameContext.serverUrl + "/chat/private/send", data);
		} catch (JSONException e) {
			// JSON and network failures are both turned into GameException, the only checked type
			// loadInBackground declares, so both reach handleError the same way.
			throw new GameException(e.getMessage());
		} catch (IOException e) {
			throw new GameException(e.getMessage());
		}
	}

	@Override
	protected final void handleError(GameException e) {
		// Marks the record for the resend link instead of showing the fail text, then redraws.
		record.withName(RESEND);
		onLoadFinished();
	}

	@Override
	protected final void onSuccess() {
		// Clears any resend mark from an earlier failed attempt.
		record.withName(null);
		onLoadFinished();
	}

	/**
	 * Redraws the list and scrolls to its last row.
	 */
	protected void onLoadFinished() {
		adapter.notifyDataSetChanged();
		if (listView != null) {
			// Selects the last row: with 5 rows it selects position 4. The scroll is skipped when
			// the task was built without a list view.
			listView.setSelection(adapter.getCount() - 1);
		}
	}
}
