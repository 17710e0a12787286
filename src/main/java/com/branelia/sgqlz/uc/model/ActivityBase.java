/*
 * Gives subclasses id, kind and group fields, which setup sets together.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An activity row's leading columns: its id, kind and group.
 */
public abstract class ActivityBase {
	protected int id;
	protected int kind;
	protected int group;

	protected final void setup(int id, int kind, int group) {
		this.id = id;
		this.kind = kind;
		this.group = group;
	}
}
