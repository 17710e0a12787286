/*
 * The view is tagged before the task starts. A later batch's tag is therefore already in place
 * when an earlier batch's task finishes.
 */
package com.branelia.sgqlz.uc.image;

import android.view.View;

/**
 * Shows the addresses of several tiles in one view: the prefix followed by each address. The view
 * is tagged with this batch's token, so only the latest batch on a view writes to it.
 */
public final class GeocodeBatch {
	final View view;
	final long[] locations;
	final String prefix;
	final long token;

	public GeocodeBatch(View view, long[] locations, String prefix) {
		this.view = view;
		this.locations = locations;
		this.prefix = prefix;
		this.token = System.currentTimeMillis();
		view.setTag(Long.valueOf(token));
		new BatchGeocodeTask(this).start2();
	}

	/**
	 * Addresses after the first are separated by "、".
	 */
	final void appendLocation(StringBuilder sb, String address) {
		// The builder must start with the prefix. With a two-character prefix at length 2, no
		// separator is added. Once an address has made the builder longer, each further address
		// gets "、" first.
		if (sb.length() > prefix.length()) {
			sb.append("、");
		}
		sb.append(address);
	}
}
