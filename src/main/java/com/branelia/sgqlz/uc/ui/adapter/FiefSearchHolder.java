/*
 * Caches the child views of one fief search row for FiefSearchAdapter.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class FiefSearchHolder {
	ImageView icon;
	TextView scaleName;
	TextView name;
	TextView troop;
	TextView lord;
	ImageView fiefState;
}
