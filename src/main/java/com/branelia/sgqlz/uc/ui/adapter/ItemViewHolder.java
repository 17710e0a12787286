/*
 * Holds cached views for an item row; the byte constructor only delegates to the private one,
 * leaving every field null until filled.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	ImageView icon;
	ImageView flag;
	ImageView mark;
	ImageView badge;
	TextView title;
	TextView name;
	TextView desc;
	TextView value;
	TextView level;
	Button actionButton;

	private ItemViewHolder() {
	}

	ItemViewHolder(byte marker) {
		this();
	}
}
