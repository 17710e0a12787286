package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.ui.adapter.ActionAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chat window. Tab 0 lists the conversations (a player's opens the private chat with him);
 * tab 2 shows the family channel, tab 3 the world channel and tab 4 the system channel.
 */
public final class ChatWindow extends BaseWindow {
	private static final int WORLD_CHANNEL = 9001;
	private static final int SYSTEM_CHANNEL = 9002;
	private static final int FAMILY_CHANNEL = 9003;
	private static final int MAP_CHANNEL = 10000;

	private int tabIndex = 0;
	private ListView listView;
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
		setContentLayout(R.layout.common_frame_list_no_anim);
		listView = (ListView) content.findViewById(R.id.listView);
		addButton("会话", new TabClickListener(0));
		addButton("世界", new TabClickListener(3));
		addButton("家族", new TabClickListener(2));
		addButton("系统", new TabClickListener(4));
	}

	@Override
	public final void refresh() {
		super.refresh();
		if (SessionData.itemCache == null) {
			return;
		}
		if (tabIndex == 0) {
			List entries = new ArrayList();
			for (Iterator it = SessionData.itemCache.getChannels().iterator(); it.hasNext();) {
				entries.add(toEntry(((Integer) it.next()).intValue()));
			}
			conversations.setItems(entries);
			listView.setAdapter(conversations);
			conversations.notifyDataSetChanged();
		} else {
			int channel = getChannel(tabIndex);
			messages.setItems(SessionData.itemCache.getMessages(channel));
			SessionData.itemCache.markRead(channel);
			listView.setAdapter(messages);
			messages.notifyDataSetChanged();
		}
	}

	public final void selectTab(int tab) {
		this.tabIndex = tab;
		refresh();
	}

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
	 * party's or the channel's.
	 */
	private static ArmyInfo toEntry(int channelId) {
		ArmyInfo entry = new ArmyInfo();
		entry.setId(Integer.valueOf(channelId));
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
			BuildingRecord latest = SessionData.itemCache.getLatest(channelId);
			name = latest == null ? String.valueOf(channelId) : latest.getName();
			break;
		}
		entry.setName(unread > 0 ? name + "(" + unread + ")" : name);
		return entry;
	}

	private static final class MessageAdapter extends BaseListAdapter {
		@Override
		public final int getLayoutId() {
			return R.layout.func_item;
		}

		@Override
		public final void bindView(View view, Object item, int position) {
			BuildingRecord record = (BuildingRecord) item;
			ViewUtil.setRichTextByName(view.findViewById(R.id.name), record.getName() + "：" + record.getText());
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
