/*
 * Adds an index, a second name and an enabled flag to a world object.
 */
package com.branelia.sgqlz.uc.model;

public class NamedItem extends WorldObjectInfo {
	protected int index;
	protected String name2;
	protected boolean enabled;

	public final String getName2() {
		// A name that was never set reads as an empty string, never null.
		return this.name2 == null ? "" : this.name2;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void setName2(String name2) {
		this.name2 = name2;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
