/*
 * Holds the container, icon and text views of a record row, so an adapter can fill recycled rows
 * without looking up the children again.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class RecordViewHolder {

	ViewGroup container;
	ImageView iconView;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView valueView;

	private RecordViewHolder() {
	}

	RecordViewHolder(byte byte0) {
		this();
	}
}
