/*
 * Wraps a fief's status entries taken from a ListWrapper.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A fief's refreshed detail: its status entries.
 */
public final class FiefInfo {
	private List entries = new ArrayList();

	public static FiefInfo fromMessage(ListWrapper wrapper) {
		FiefInfo info = new FiefInfo();
		// A null wrapper or null entries leave the empty list in place, so getEntries never
		// returns null.
		if (wrapper != null && wrapper.getEntries() != null)
			info.entries = wrapper.getEntries();
		return info;
	}

	public final List getEntries() {
		return entries;
	}
}
