/*
 * Holds only a group number. This class never assigns it, so a new instance reports 0.
 */
package com.branelia.sgqlz.uc.model;

/**
 * An entry of the event panel, in its group.
 */
public final class EventItem {
	private int group;

	public final int getGroup() {
		return group;
	}
}
