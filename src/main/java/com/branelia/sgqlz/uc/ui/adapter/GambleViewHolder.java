/*
 * Caches the icon and count views of one gamble wheel slot, along with its adapter.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GambleViewHolder {
	ImageView icon;
	TextView count;
	final GambleWheelAdapter adapter;

	GambleViewHolder(GambleWheelAdapter adapter) {
		this.adapter = adapter;
	}

}
