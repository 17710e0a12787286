/*
 * Holds a group's id, name and member list. getMembers returns the stored list reference itself,
 * so changes made through it affect the group.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;

public final class Group {
	private int id;
	private String name;
	private ArrayList members;

	public final ArrayList getMembers() {
		return this.members;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setMembers(ArrayList members) {
		this.members = members;
	}

	public final String getName() {
		return this.name;
	}
}
