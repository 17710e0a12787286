/*
 * Caches one statistics grid cell's child views; the byte constructor just delegates to the
 * private one.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class HeroStatisticsHolder {
	View starLayout;
	ImageView icon;
	ImageView talent;
	TextView rank;
	TextView name;
	View gridItem;

	private HeroStatisticsHolder() {
	}

	HeroStatisticsHolder(byte b) {
		this();
	}
}
