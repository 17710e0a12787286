/*
 * Builds a model from the first entry of a TeamInfo2 message. That entry's timestamp becomes the
 * id, its info list is converted to limit entries, and its optional extra becomes a Building. The
 * public byte constructor gives an empty instance with id 0.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;
import com.branelia.sgqlz.uc.message2.TeamInfo2;
import com.branelia.sgqlz.uc.error.GameException;

public final class FightInfo {
	private long id;
	@SuppressWarnings("rawtypes")
	private java.util.List items;
	private Building building;
	@SuppressWarnings("rawtypes")
	private List extras;

	private FightInfo() {
	}

	public FightInfo(byte flag) {
		this.id = 0L;
	}

	public static FightInfo from(TeamInfo2 o) throws GameException {
		if (o == null) {
			return null;
		}
		FightInfo info = new FightInfo();
		// getFirst() is read here before hasFirst() is checked further down, so input without it
		// has to be handled by getFirst itself.
		info.id = o.getFirst().getTimestamp();
		info.items = LimitEntry.listFromResponse(o.getFirst().getInfo());
		// building stays null when the first entry has no extra, so getBuilding callers must
		// handle null.
		if (o.hasFirst() && o.getFirst().hasExtra()) {
			info.building = Building.fromMessage(o.getFirst().getExtra());
		}
		info.extras = o.getFirst().getEntries();
		return info;
	}

	public long getId() {
		return id;
	}

	@SuppressWarnings("rawtypes")
	public java.util.List getItems() {
		return items;
	}

	public Building getBuilding() {
		return building;
	}
}
