/*
 * Base for timed events: subclasses call init to fill id, kind and group, then report through
 * isActive and getRemainingSeconds whether the event is open and for how long.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An event with an id, kind and group that is open for a while.
 */
public abstract class TimedEvent {
	protected int id;
	protected int kind;
	protected int group;

	protected final void init(int id, int kind, int group) {
		this.id = id;
		this.kind = kind;
		this.group = group;
	}

	public final int getId() {
		return this.id;
	}

	public final int getKind() {
		return this.kind;
	}

	public final int getGroup() {
		return this.group;
	}

	public abstract boolean isActive();

	public abstract int getRemainingSeconds();
}
