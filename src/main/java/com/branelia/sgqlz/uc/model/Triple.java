/*
 * A value of three integers built by parse and ordered by its first value alone.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class Triple implements Comparable {

	private int first;

	private int second;

	private int third;

	public static Triple parse(String value) {
		Triple t = new Triple();
		// The same builder is passed to three reads in turn, filling first, second and third in
		// that order.
		StringBuilder b = new StringBuilder(value);
		t.first = TextUtil.readInt(b);
		t.second = TextUtil.readInt(b);
		t.third = TextUtil.readInt(b);
		return t;
	}

	public int getFirst() {
		return first;
	}

	/**
	 * Only first is compared, so triples with the same first value compare as equal whatever their
	 * other two values are.
	 */
	public int compareTo(Object arg0) {
		Triple t = (Triple) arg0;
		return this.first - t.first;
	}
}
