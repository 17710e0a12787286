/*
 * One log line with its values fixed when it is built; the image name arrays are held alongside
 * the text.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One line of a battle log: its kind, time, title and text, with the image names shown inside
 * them.
 */
public final class BattleLogInfo extends LogEntry {
	private int type;
	private int time;
	private String title;
	private String desc;
	private String[] titleImages;
	private String[] descImages;

	/**
	 * Only code in this package can construct one; the id goes into the id field inherited from
	 * LogEntry.
	 */
	BattleLogInfo(long id, int type, int time, String title, String desc) {
		this.id = id;
		this.type = type;
		this.time = time;
		this.title = title;
		this.desc = desc;
	}

	public final int getType() {
		return type;
	}

	public final int getTime() {
		return time;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDesc() {
		return desc;
	}

	/**
	 * The arrays are returned as held, not copied.
	 */
	public final String[] getTitleImages() {
		return titleImages;
	}

	public final String[] getDescImages() {
		return descImages;
	}
}
