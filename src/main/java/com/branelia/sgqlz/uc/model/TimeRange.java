/*
 * Base for time ranges: subclasses fill id, kind and group through init and decide isInRange and
 * getType themselves.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A recurring time range with an id, kind and group.
 */
public abstract class TimeRange {
	protected int id;
	protected int kind;
	protected int group;

	protected final void init(int id, int kind, int group) {
		this.id = id;
		this.kind = kind;
		this.group = group;
	}

	public abstract boolean isInRange();

	public abstract int getType();
}
