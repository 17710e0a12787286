/*
 * Caches a blood ranking row's icon area, labels and reward views, stored in the row tag and
 * refilled on each bind.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class BloodRankViewHolder {
	
	final BloodRankAdapter adapter;
	
	BloodRankViewHolder(BloodRankAdapter adapter) {
		this.adapter = adapter;
	}
	
	ViewGroup iconLayout;
	
	View frame;

	TextView nameView;

	TextView guildView;
	
	TextView countryView;
	
	TextView descView;
	
	ViewGroup rewardLayout;
	
	ImageView rewardIcon;
}
