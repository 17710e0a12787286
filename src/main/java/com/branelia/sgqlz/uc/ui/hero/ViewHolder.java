/*
 * Holds the content, selection, icon and badge view references for an item view of the owning
 * adapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.ImageView;

final class ViewHolder {
	View contentView;
	View selectedView;
	ImageView iconView;
	ImageView badgeView;

	final ActItemAdapter owner;

	ViewHolder(ActItemAdapter activity) {
		owner = activity;
	}
}
