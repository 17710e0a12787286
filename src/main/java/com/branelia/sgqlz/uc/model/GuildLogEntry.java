/*
 * Adds a sequence number and the acting and acted-on players to a log line. The inherited user is
 * kept in step with the acting player.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One entry of the guild log: its sequence number and the players acting and acted on; the
 * acting player is the one the line shows.
 */
public class GuildLogEntry extends GuildLogItem {
	protected long seq;
	/**
	 * Both ids start at 0 rather than null, so unboxing them before they are set gives 0.
	 */
	protected Integer sourceId = Integer.valueOf(0);
	protected Integer targetId = Integer.valueOf(0);
	private ArmyInfo source;
	private ArmyInfo target;

	public final long getSeq() {
		return seq;
	}

	public final Integer getSourceId() {
		return sourceId;
	}

	public final Integer getTargetId() {
		return targetId;
	}

	public final ArmyInfo getSource() {
		return source;
	}

	public final void setSource(ArmyInfo source) {
		this.source = source;
		// Setting the source also sets the inherited user, so the line shows the acting player.
		// setTarget does not change the user.
		setUser(source);
	}

	public final ArmyInfo getTarget() {
		return target;
	}

	public final void setTarget(ArmyInfo target) {
		this.target = target;
	}
}
