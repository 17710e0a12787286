/*
 * Plain holder of cached row views. Adapters in this package fill and read its fields, and the
 * byte constructor exposes the private no-argument constructor to them.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {

	FrameLayout frameLayout;
	ImageView iconView;
	TextView nameView;
	TextView levelView;
	TextView stateView;
	TextView titleView;
	TextView countView;
	TextView timeView;
	TextView valueView;
	ViewGroup container;

	private ListItemHolder() {
	}

	ListItemHolder(byte byte0) {
		this();
	}
}
