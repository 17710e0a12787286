/*
 * Holds a training row's text and image views in package-private fields; instances are created
 * only through the byte constructor.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TrainingViewHolder {
	TextView nameText;
	TextView descText;
	TextView countText;
	ImageView portrait;
	ImageView lockIcon;
	ImageView stateIcon;
	ImageView armIcon;

	private TrainingViewHolder() {
	}

	TrainingViewHolder(byte marker) {
		this();
	}
}
