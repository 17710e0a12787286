/*
 * Maps a guild data entry onto a guild log entry. It writes the inherited sequence, member ids and
 * text, and keeps type, level and count in its own fields.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An entry of a guild data list as the server sends it: its sequence id, event type, level,
 * the member it is about, its text and count. The member is both the acting and the acted-on
 * player, since the entry names only one.
 */
public final class ExchangeReward extends GuildLogEntry {
	private int type;
	private int level;
	private int count;

	public final void setId(long id) {
		// Writes the sequence field inherited from GuildLogEntry.
		this.seq = id;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setValue(int value) {
		// The same number is boxed into both ids. A value of 42 makes getSourceId and getTargetId
		// both return 42.
		this.sourceId = Integer.valueOf(value);
		this.targetId = Integer.valueOf(value);
	}

	public final void setContent(String content) {
		// Stores the content as the inherited description, so getDesc returns it.
		setDesc(content);
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
