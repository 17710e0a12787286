/*
 * Caches the icon container, labels and delete button of a blacklist row so recycled rows skip
 * view lookups.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class BlackListViewHolder {
		
	ViewGroup iconLayout;
	
	TextView nameView;
		
	TextView levelView;

	TextView guildView;
	
	TextView countryView;
	
	Button deleteButton;
		
	
}
