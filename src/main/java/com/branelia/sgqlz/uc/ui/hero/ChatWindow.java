/*
 * Chat window with four tabs that share one ListView. Tab 0 lists every channel held in
 * SessionData.itemCache as a conversation entry, and tabs 2, 3 and 4 show the messages of the
 * family, world and system channels. selectTab stores the tab and refresh swaps the adapter, so
 * the tab index alone decides what is shown. Only the family tab shows the input row; a send goes
 * to the server in the background and, on success, adds the message to the local cache and
 * refreshes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.net.HttpService;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.adapter.ActionAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The chat window. Tab 0 lists the conversations (a player's opens the private chat with him);
 * tab 2 shows the family channel, where a message is sent to the family, tab 3 the world channel
 * and tab 4 the system channel.
 */
public final class ChatWindow extends BaseWindow {
	/**
	 * Ids of the fixed channels; any other channel id in the cache is taken as a player's id and
	 * named after that player.
	 */
	private static final int WORLD_CHANNEL = 9001;
	private static final int SYSTEM_CHANNEL = 9002;
	private static final int FAMILY_CHANNEL = 9003;
	/**
	 * Shown only as the name of a conversation entry; no tab reads this channel.
	 */
	private static final int MAP_CHANNEL = 10000;

	/**
	 * Tab index as the buttons set it (0, 2, 3 or 4); open(tab) sets it before the page is built.
	 */
	private int tabIndex = 0;
	private ListView listView;
	private EditText inputView;
	private final ActionAdapter conversations = new ActionAdapter();
	private final MessageAdapter messages = new MessageAdapter();

	public final void open(int tab) {
		this.tabIndex = tab;
		open();
	}

	public final int getTabIndex() {
		return tabIndex;
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("聊天");
		setContentLayout(R.layout.private_chat);
		listView = (ListView) content.findViewById(R.id.listView);
		inputView = (EditText) content.findViewById(R.id.input);
		content.findViewById(R.id.sendBtn).setOnClickListener(new SendClickListener());
		addButton("会话", new TabClickListener(0));
		addButton("世界", new TabClickListener(3));
		addButton("家族", new TabClickListener(2));
		addButton("系统", new TabClickListener(4));
	}

	@Override
	public final void refresh() {
		// After the base refresh, the input row (the input field's parent) is shown only on tab 2,
		// the one channel this window sends to.
		super.refresh();
		((View) inputView.getParent()).setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
		// Without the message cache nothing can be listed, so refresh stops after setting the
		// input row.
		if (SessionData.itemCache == null) {
			return;
		}
		if (tabIndex == 0) {
			List entries = new ArrayList();
			// each channel once: the family's posts are filed under the family channel, which the
			// list names anyway
			for (Iterator it = new LinkedHashSet(SessionData.itemCache.getChannels()).iterator(); it.hasNext();) {
				entries.add(toEntry(((Integer) it.next()).intValue()));
			}
			conversations.setItems(entries);
			listView.setAdapter(conversations);
			conversations.notifyDataSetChanged();
		} else {
			// Every tab other than 0, 2 and 4 maps to the world channel, so tab 3 reads world
			// messages.
			int channel = getChannel(tabIndex);
			messages.setItems(SessionData.itemCache.getMessages(channel));
			// Viewing a channel marks it read, so its unread count on tab 0 drops once it has been
			// shown.
			SessionData.itemCache.markRead(channel);
			listView.setAdapter(messages);
			messages.notifyDataSetChanged();
		}
	}

	public final void selectTab(int tab) {
		this.tabIndex = tab;
		refresh();
	}

	/**
	 * Tab to channel: 2 is family, 4 is system, and every other value, 3 included, is world.
	 */
	private static int getChannel(int tab) {
		switch (tab) {
		case 2:
			return FAMILY_CHANNEL;
		case 4:
			return SYSTEM_CHANNEL;
		default:
			return WORLD_CHANNEL;
		}
	}

	/**
	 * A conversation as an entry of the action list: its id is the channel, its name the other
	 * party's or the channel's, its count the unread messages.
	 */
	private static ArmyInfo toEntry(int channelId) {
		ArmyInfo entry = new ArmyInfo();
		entry.setId(Integer.valueOf(channelId));
		// Unread messages are counted from the cache; a channel with 3 unseen messages shows a
		// count of 3.
		int unread = SessionData.itemCache.countUnread(channelId);
		String name;
		switch (channelId) {
		case WORLD_CHANNEL:
			name = "世界";
			break;
		case SYSTEM_CHANNEL:
			name = "系统";
			break;
		case FAMILY_CHANNEL:
			name = "家族";
			break;
		case MAP_CHANNEL:
			name = "地图";
			break;
		default:
			// a conversation is named after the other player, whom the user cache holds once a
			// message with him was sent or received
			name = String.valueOf(channelId);
			// If resolveUser throws, the id text set just above stays as the name, for example
			// 12345 for player 12345.
			try {
				name = CacheManager.userCache.resolveUser(channelId).getName();
			} catch (GameException e) {
				// a player the cache cannot name keeps his id
			}
			break;
		}
		entry.setName(name);
		entry.setCount(Integer.valueOf(unread));
		return entry;
	}

	private static final class MessageAdapter extends BaseListAdapter {
		@Override
		public final int getLayoutId() {
			return R.layout.func_item;
		}

		@Override
		public final void bindView(View view, Object item, int position) {
			// Every cached message is treated as a BuildingRecord, and its row shows Name：text as
			// rich text.
			BuildingRecord record = (BuildingRecord) item;
			ViewUtil.setRichTextByName(view.findViewById(R.id.name), record.getName() + "：" + record.getText());
		}
	}

	private final class SendClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			// Trimmed, so a message of only spaces is never sent; the field is cleared as soon as
			// the send starts, not after it succeeds.
			String text = inputView.getText().toString().trim();
			if (!TextUtil.isEmpty(text)) {
				inputView.setText("");
				new GuildChatSendTask(text).start2();
			}
		}
	}

	/**
	 * Posts a message to the family chat; once taken, it shows in the family channel under the
	 * lord's name.
	 */
	private final class GuildChatSendTask extends AsyncInvoker {
		private final String text;

		GuildChatSendTask(String text) {
			this.text = text;
		}

		@Override
		protected final String getLoadingText() {
			return null;
		}

		@Override
		protected final String getFailText() {
			return "发送失败";
		}

		@Override
		protected final void loadInBackground() throws GameException {
			// Posts the text with the user's id to the server's /chat/guild/send path; the family
			// chat is the only channel this window sends to.
			HttpService.sendGuildChat(GameContext.serverUrl + "/chat/guild/send",
					SessionData.user.getUserId(), text);
		}

		@Override
		protected final void onSuccess() {
			// No reply content is read: the message is added locally to the family channel under
			// the role name, so it shows without reloading the channel.
			SessionData.itemCache.addMessage(new BuildingRecord(FAMILY_CHANNEL, 0, text)
					.withName(SessionData.user.getRoleName()));
			refresh();
		}
	}

	private final class TabClickListener implements View.OnClickListener {
		private final int tab;

		TabClickListener(int tab) {
			this.tab = tab;
		}

		@Override
		public final void onClick(View v) {
			selectTab(tab);
		}
	}
}
