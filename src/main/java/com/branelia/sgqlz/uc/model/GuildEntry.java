/*
 * Holds one guild list row. fromData fills the guild from a search reply, and the leader and level
 * row stay null until their setters run.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.GuildSearchMessage;

/**
 * One guild of the guild list: the guild, its leader and its level row.
 */
public final class GuildEntry {
	private WorldObjectInfo guild;
	private ArmyInfo leader;
	private GuildPropRow propRow;

	public final WorldObjectInfo getGuild() {
		return guild;
	}

	public final void setGuild(WorldObjectInfo guild) {
		this.guild = guild;
	}

	public final ArmyInfo getLeader() {
		return leader;
	}

	public final void setLeader(ArmyInfo leader) {
		this.leader = leader;
	}

	public final GuildPropRow getPropRow() {
		return propRow;
	}

	public final void setPropRow(GuildPropRow propRow) {
		this.propRow = propRow;
	}

	/**
	 * A row of the guild search reply: the guild's id (10), name (20), level (30) and its leader's
	 * id (50); the leader and the level row are filled in by CacheManager.cacheMembers.
	 */
	public static GuildEntry fromData(GuildSearchMessage m) {
		GuildEntry entry = new GuildEntry();
		// A new WorldObjectInfo is made for each entry, so entries never share a guild object.
		entry.guild = new WorldObjectInfo();
		entry.guild.setId(m.getPage());
		entry.guild.setName(m.getKeyword());
		// The level and leader id are unboxed, so a null in either field of the reply makes
		// fromData throw.
		entry.guild.setStage(m.getLevel().intValue());
		entry.guild.setLeaderId(m.getMaxLevel().intValue());
		return entry;
	}
}
