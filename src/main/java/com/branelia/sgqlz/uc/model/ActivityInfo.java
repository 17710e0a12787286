/*
 * Subclasses fill id, kind and group through init, and each decides for itself whether it is
 * active and for how many more seconds.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An activity with an id, kind and group that is active for a while.
 */
public abstract class ActivityInfo {
	protected int id;
	protected int kind;
	protected int group;

	protected final void init(int id, int kind, int group) {
		this.id = id;
		this.kind = kind;
		this.group = group;
	}

	public abstract boolean isActive();

	public abstract int getRemainingSeconds();
}
