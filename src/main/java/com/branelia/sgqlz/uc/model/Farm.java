/*
 * Reads a fief's farm from a RankPage, renaming each page field to a farm value. isReady then
 * tests the count taken from the page number.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.RankPage;

import java.util.ArrayList;
import java.util.List;

/**
 * A fief's farm: capacity (page size), output (total), the amounts ready (rank range), and its
 * plots (the entries).
 */
public final class Farm {
	private int capacity;
	private int output;
	private int count;
	private int limit;
	private int[] amounts;
	/**
	 * Starts as an empty list, so getItems stays non-null when the page has no entries.
	 */
	private List items = new ArrayList();

	public static Farm parse(RankPage page) {
		Farm f = new Farm();
		f.capacity = page.getPageSize().intValue();
		f.output = page.getTotal().intValue();
		f.count = page.getPageNo().intValue();
		f.limit = page.getRankTo().intValue();
		// The limit and the second amount both come from rankTo. With rankFrom 2 and rankTo 9,
		// amounts is {2, 9} and the limit is 9.
		f.amounts = new int[] {page.getRankFrom().intValue(), page.getRankTo().intValue()};
		if (page.getEntries() != null)
			f.items = page.getEntries();
		return f;
	}

	public final int getCapacity() {
		return capacity;
	}

	public final int getOutput() {
		return output;
	}

	public final int getCount() {
		return count;
	}

	public final int getLimit() {
		return limit;
	}

	public final int[] getAmounts() {
		return amounts;
	}

	public final List getItems() {
		return items;
	}

	/**
	 * Ready to harvest once something has been counted.
	 */
	public final boolean isReady() {
		// A page number of 0 or below reads as not ready.
		return count > 0;
	}
}
