/*
 * Caches the child views of one usable stone row for UsableStoneAdapter.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UsableStoneHolder {
	ImageView icon;
	TextView name;
	TextView desc;
	TextView state;
}
