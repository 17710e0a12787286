/*
 * Turns a list of ActionMessage objects into entries in the same order, keeping only each header's
 * second value; a null list gives an empty one.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ActionMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An item in the family store, named by its id (the header's second value).
 */
public final class ItemEntry {
	private int id;

	public static List fromData(List messages) {
		List result = new ArrayList();
		if (messages != null)
			for (Object obj : messages) {
				ItemEntry e = new ItemEntry();
				e.id = ((ActionMessage) obj).getHeader().getSecond().intValue();
				result.add(e);
			}
		return result;
	}

	public final int getId() {
		return id;
	}
}
