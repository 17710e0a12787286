/*
 * Caches the four child views of a building row so recycled rows skip repeated findViewById
 * lookups.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BuildingLineHolder {
	ImageView iconView;
	TextView stateView;
	TextView nameView;
	TextView descView;
}
