package com.branelia.sgqlz.uc.model;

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
}
