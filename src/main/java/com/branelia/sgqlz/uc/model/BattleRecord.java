/*
 * Filled from two sources. A table loader sets the fields through setColumnN setters numbered by
 * column, and fromInfo builds a record with only the BattleInfo set. Time columns arrive as text
 * and are parsed into Date, and blank or malformed text leaves the time null.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ComboInfo;
import com.branelia.sgqlz.uc.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

/**
 * An activity row of prop_act.csv (id, owner, general, name, icon, name icon, type, star count,
 * state, start and end time, local flag) and, built from a battle message, the battle's city
 * info.
 */
public final class BattleRecord {
	private int id;
	private int ownerId;
	private int generalId;
	private String name;
	private String iconUrl;
	private String nameIconUrl;
	private byte type;
	private int starCount;
	private byte state;
	private Date startTime;
	private Date endTime;
	private boolean local;
	/**
	 * Set only by fromInfo; it stays null for records filled from table columns.
	 */
	private BattleInfo info;

	/**
	 * A null combo or a null header gives a record whose info is null; a GameException from
	 * BattleInfo.fromMessage propagates to the caller.
	 */
	public static BattleRecord fromInfo(ComboInfo combo) throws GameException {
		BattleRecord record = new BattleRecord();
		if (combo != null && combo.getHeader() != null)
			record.info = BattleInfo.fromMessage(combo.getHeader());
		return record;
	}

	// A time column in the seconds format; a malformed one leaves no time.
	private static Date parseTime(String text) {
		try {
			// Blank or whitespace-only text gives null without parsing; other text is trimmed
			// before it is parsed.
			return text == null || text.trim().length() == 0 ? null : DateUtil.parseSecondsFormat
					.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public final BattleInfo getInfo() {
		return info;
	}

	public final void setColumn0(int id) {
		this.id = id;
	}

	public final void setColumn1(int ownerId) {
		this.ownerId = ownerId;
	}

	public final void setColumn2(int generalId) {
		this.generalId = generalId;
	}

	public final void setColumn3(String name) {
		this.name = name;
	}

	public final void setColumn4(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final void setColumn5(String nameIconUrl) {
		this.nameIconUrl = nameIconUrl;
	}

	public final void setColumn6(byte type) {
		this.type = type;
	}

	public final void setColumn7(int starCount) {
		this.starCount = starCount;
	}

	public final void setColumn8(byte state) {
		this.state = state;
	}

	/**
	 * The column numbers skip 9 and 11, so those columns have no setter here.
	 */
	public final void setColumn10(String startTime) {
		this.startTime = parseTime(startTime);
	}

	public final void setColumn12(byte local) {
		// Only a byte of exactly 1 means local; 0, 2 or -1 all give false.
		this.local = local == 1;
	}

	public final void setColumn13(String endTime) {
		this.endTime = parseTime(endTime);
	}

	public final int getId() {
		return id;
	}

	public final int getOwnerId() {
		return ownerId;
	}

	public final int getGeneralId() {
		return generalId;
	}

	public final String getName() {
		return name;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final String getNameIconUrl() {
		return nameIconUrl;
	}

	public final byte getType() {
		return type;
	}

	public final int getStarCount() {
		return starCount;
	}

	public final byte getState() {
		return state;
	}

	public final Date getStartTime() {
		return startTime;
	}

	public final Date getEndTime() {
		return endTime;
	}

	public final boolean isLocal() {
		return local;
	}
}
