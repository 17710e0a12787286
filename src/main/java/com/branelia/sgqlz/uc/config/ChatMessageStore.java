/*
 * Keeps chat records grouped by channel id in a map, saved with Java serialization to an app file
 * named "ChatMsgInfos" followed by the session user's key. load reads that file, or starts empty
 * if reading fails, then sets the owner id and makes sure channel 10000 exists. addMessage and
 * addMessages file incoming records, and save can trim each channel before writing the whole
 * object. getChannels returns the display order: channels whose last record is unshown come first,
 * then the fixed ids, then channels whose last record is shown. countUnread and markRead work from
 * each record's shown flag.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.model.LevelCache;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ChatMessageStore implements Serializable {
	/**
	 * This field is transient, so it is not stored in the file; load sets it again every time.
	 */
	private transient int ownerId;
	/**
	 * Maps boxed channel ids to lists of BuildingRecord, and is the only state written to disk.
	 */
	private HashMap messagesByChannel;

	/**
	 * This constructor is private, so instances come only from load, either by deserializing or by
	 * this fallback.
	 */
	private ChatMessageStore() {
		this.messagesByChannel = new HashMap();
	}

	public static ChatMessageStore load(int ownerId) {
		ChatMessageStore store;
		try {
			StringBuilder sb = new StringBuilder("ChatMsgInfos");
			ObjectInputStream ois = new ObjectInputStream(
					GameContext.getInstance()
							.getContext()
							.openFileInput(
									sb.append(SessionData.user.buildKey())
											.toString()));
			store = (ChatMessageStore) ois.readObject();
			ois.close();
		} catch (Exception e) {
			store = new ChatMessageStore();
		}

		store.ownerId = ownerId;
		// After load, channel 10000 always has a list, which is empty on a new store.
		if (!store.messagesByChannel.containsKey(Integer.valueOf(10000))) {
			store.messagesByChannel.put(Integer.valueOf(10000), new ArrayList());
		}

		return store;
	}

	public final void saveAll() {
		this.save(true);
	}

	public final void removeChannel(int channelId) {
		if (this.messagesByChannel.containsKey(Integer.valueOf(channelId))) {
			this.messagesByChannel.remove(Integer.valueOf(channelId));
		}
	}

	/**
	 * A record is filed under getCount() unless that equals the owner (ownerId if positive, else
	 * the session role id), in which case getLevelValue() is used. For example, with owner 42, a
	 * record with count 42 and levelValue 7 goes to channel 7, and one with count 5 goes to
	 * channel 5.
	 */
	public final void addMessage(BuildingRecord event) {
		int channelId = event.getCount();
		if (channelId == ((this.ownerId > 0) ? this.ownerId : SessionData.user
				.getRoleId())) {
			channelId = event.getLevelValue();
		}

		if (!this.messagesByChannel.containsKey(Integer.valueOf(channelId))) {
			messagesByChannel.put(Integer.valueOf(channelId), new ArrayList());
		}

		((List) messagesByChannel.get(Integer.valueOf(channelId))).add(event);
	}

	/**
	 * Only records whose getPoint() is 1 are filed; the others are ignored.
	 */
	public final void addMessages(List messages) {
		Iterator it = messages.iterator();
		while (it.hasNext()) {
			BuildingRecord event = (BuildingRecord) it.next();
			if (event.getPoint() == 1) {
				this.addMessage(event);
			}
		}
	}

	public final void save(boolean trim) {
		if (trim) {
			Iterator it = this.messagesByChannel.keySet().iterator();
			while (it.hasNext()) {
				Object key = it.next();
				List value = (List) this.messagesByChannel.get(key);
				// A list longer than 100 is replaced by its last 100 records, so 130 records keep
				// indices 30 to 129. Putting a new value for an existing key does not change the
				// map's structure, so the keySet iteration goes on.
				if (value != null && value.size() > 100) {
					// Copy the view so the stored list stays serializable.
					this.messagesByChannel.put(key, new ArrayList(value.subList(value.size()
							- 100, value.size())));
				}
			}
		}

		try {
			StringBuilder sb = new StringBuilder("ChatMsgInfos");
			// Mode 0 replaces any existing file instead of appending to it.
			ObjectOutputStream oos = new ObjectOutputStream(
					GameContext.getInstance()
							.getContext()
							.openFileOutput(
									sb.append(SessionData.user.buildKey())
											.toString(), 0));
			oos.writeObject(this);
			oos.close();
		} catch (Exception e) {
			// Write failures are only printed, and the in-memory store keeps its state, including
			// any trimming already done.
			e.printStackTrace();
		}

	}

	public final List getChannels() {
		List channels = new ArrayList();
		List newEvents = new ArrayList();
		List readEvents = new ArrayList();
		Iterator it = this.messagesByChannel.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			List messages = (List) this.messagesByChannel.get(key);
			// An empty channel adds nothing here; only a channel's last record decides where it
			// goes.
			if (!messages.isEmpty()) {
				BuildingRecord lastMsg = (BuildingRecord) messages.get(messages
						.size() - 1);
				if (lastMsg.isShown()) {
					readEvents.add(lastMsg);
				} else {
					newEvents.add(lastMsg);
				}
			}
		}
		// Both groups use BuildingRecord's natural ordering.
		Collections.sort(readEvents);
		Collections.sort(newEvents);
		Iterator newIt = newEvents.iterator();
		while (newIt.hasNext()) {
			BuildingRecord event = (BuildingRecord) newIt.next();
			// Each last record is mapped back to its channel against the session role id only, not
			// ownerId.
			if (SessionData.user.getRoleId() != event.getCount()) {
				channels.add(Integer.valueOf(event.getCount()));
			} else {
				channels.add(Integer.valueOf(event.getLevelValue()));
			}
		}
		// The fixed entries sit between unread and read channels. 10000 is added here only while
		// its list is missing or empty; otherwise it is placed by its last record like any other
		// channel.
		channels.add(Integer.valueOf(9001));
		if (LevelCache.isTechMaxed()) {
			channels.add(Integer.valueOf(9003));
		}
		channels.add(Integer.valueOf(9002));
		List mapList = (List) this.messagesByChannel.get(Integer.valueOf(10000));
		if (mapList == null || mapList.isEmpty()) {
			channels.add(Integer.valueOf(10000));
		}
		Iterator oldIt = readEvents.iterator();
		while (oldIt.hasNext()) {
			BuildingRecord event = (BuildingRecord) oldIt.next();
			if (SessionData.user.getRoleId() != event.getCount()) {
				channels.add(Integer.valueOf(event.getCount()));
			} else {
				channels.add(Integer.valueOf(event.getLevelValue()));
			}
		}
		return channels;
	}

	/**
	 * This returns the stored list itself, so changes the caller makes affect the store. An
	 * unknown channel gets a new empty list that is not stored.
	 */
	public final List getMessages(int channelId) {
		return !this.messagesByChannel.containsKey(Integer.valueOf(channelId)) ? new ArrayList()
				: (List) this.messagesByChannel.get(Integer.valueOf(channelId));
	}

	public final BuildingRecord getLatest(int channelId) {
		BuildingRecord latest;
		if (!this.messagesByChannel.containsKey(Integer.valueOf(channelId))) {
			latest = null;
		} else {
			List messages = (List) this.messagesByChannel.get(Integer.valueOf(channelId));
			if (messages.isEmpty()) {
				latest = null;
			} else {
				// The stored list is sorted in place, so later getMessages calls see the sorted
				// order.
				Collections.sort(messages);
				latest = (BuildingRecord) messages.get(messages.size() - 1);
			}
		}
		return latest;
	}

	/**
	 * Unknown or empty channels count 0.
	 */
	public final int countUnread(int channelId) {
		List unreadMessages = new ArrayList();
		if (this.messagesByChannel.containsKey(Integer.valueOf(channelId))) {
			List channelMessages = (List) messagesByChannel.get(Integer
					.valueOf(channelId));
			if (!channelMessages.isEmpty()) {
				Iterator iterator = channelMessages.iterator();
				while (iterator.hasNext()) {
					BuildingRecord msg = (BuildingRecord) iterator.next();
					if (!msg.isShown()) {
						unreadMessages.add(msg);
					}
				}
			}
		}
		return unreadMessages.size();
	}

	/**
	 * Changes are in memory only until save is called.
	 */
	public final void markRead(int channelId) {
		if (this.messagesByChannel.containsKey(Integer.valueOf(channelId))) {
			List list = (List) this.messagesByChannel.get(Integer.valueOf(channelId));
			if (!list.isEmpty()) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					BuildingRecord msg = (BuildingRecord) it.next();
					if (!msg.isShown()) {
						msg.markShown();
					}
				}
			}
		}
	}
}
