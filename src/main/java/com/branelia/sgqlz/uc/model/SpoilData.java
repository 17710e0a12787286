/*
 * Keeps a battle's spoils as a list that starts empty; setEntries stores the caller's list itself.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The spoils of a battle, one SpoilEntry each.
 */
public final class SpoilData {
	private List<SpoilEntry> entries = new ArrayList<SpoilEntry>();

	public final List<SpoilEntry> getEntries() {
		return entries;
	}

	public final void setEntries(List<SpoilEntry> entries) {
		this.entries = entries;
	}
}
