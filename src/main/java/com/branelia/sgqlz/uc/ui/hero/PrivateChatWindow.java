/*
 * Runs a one-to-one chat window with one other player. open(ArmyInfo) stores the player before the
 * window opens, because initView reads it for the title and the ChatAdapter. refresh redraws the
 * messages from SessionData.itemCache, marks that player's messages read and shows or hides the
 * add-friend button. Sending adds the new record to the cache and the list at once, then hands it
 * to ItemListTask with the adapter and list view.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.ui.adapter.ChatAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * One-to-one chat with another player: the cached messages with that player, an input line that
 * sends a new message, and a button that asks the player to be a friend while he is not one.
 */
public final class PrivateChatWindow extends BaseWindow implements View.OnClickListener {
	/** The other party of the chat. */
	ArmyInfo friend;
	private ChatAdapter adapter;
	private ListView listView;
	private EditText inputView;
	private View sendButton;
	private View addFriendButton;

	public final void open(ArmyInfo friend) {
		// Must come before open(), which leads to initView reading friend.
		this.friend = friend;
		open();
	}

	public final ArmyInfo getTarget() {
		return friend;
	}

	@Override
	protected final void initView() {
		super.setTitle(friend.getName());
		setContentLayout(R.layout.private_chat);
		listView = (ListView) content.findViewById(R.id.listView);
		adapter = new ChatAdapter(friend);
		adapter.setListView(listView);
		listView.setAdapter(adapter);
		inputView = (EditText) content.findViewById(R.id.input);
		sendButton = content.findViewById(R.id.sendBtn);
		sendButton.setOnClickListener(this);
		addFriendButton = addButton("加为好友", new RequestClickListener(this));
		// Drops the records that failed to send before the list is drawn.
		new ItemListLoader(this, (byte) 0).start2();
	}

	@Override
	public final void refresh() {
		refreshList();
		// Marks the chat read by the player's int id, and is skipped when the session has no
		// message cache.
		if (SessionData.itemCache != null)
			SessionData.itemCache.markRead(friend.getId().intValue());
		reloadRequests();
		super.refresh();
	}

	/**
	 * Shows the cached messages with the friend, scrolled to the newest.
	 */
	final void refreshList() {
		// Returns early before initView has built the adapter, or when the session has no message
		// cache.
		if (adapter == null || SessionData.itemCache == null)
			return;
		adapter.setItems(SessionData.itemCache.getMessages(friend.getId().intValue()));
		adapter.notifyDataSetChanged();
		// Moves the list to its last row, so with 12 messages row 11 is selected.
		listView.setSelection(adapter.getCount() - 1);
	}

	/**
	 * The friend button shows only while the other player is not a friend yet.
	 */
	final void reloadRequests() {
		// contains compares with equals, so the ids in acceptedIds must be of the same boxed type
		// that getId returns. A null acceptedIds shows the button.
		if (SessionData.acceptedIds != null && SessionData.acceptedIds.contains(friend.getId()))
			ViewUtil.hide(addFriendButton);
		else
			ViewUtil.show(addFriendButton);
	}

	@Override
	public final void onClick(View v) {
		if (v == sendButton) {
			// Surrounding spaces are trimmed, so input made only of spaces sends nothing.
			String text = inputView.getText().toString().trim();
			if (TextUtil.isEmpty(text))
				return;
			BuildingRecord record = new BuildingRecord(SessionData.user.toProto(), friend, text);
			// The record goes into the cache and the list before the send task runs, and the input
			// box is cleared at once.
			SessionData.itemCache.addMessage(record);
			adapter.addItem(record);
			adapter.notifyDataSetChanged();
			inputView.setText("");
			new ItemListTask(this, record, friend, adapter, listView).start2();
		}
	}
}
