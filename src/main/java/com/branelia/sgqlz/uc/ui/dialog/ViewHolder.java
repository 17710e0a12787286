/*
 * Holds a title view and a resource type for one row of ProvinceListAdapter.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.widget.TextView;

import com.branelia.sgqlz.uc.model.ResourceType;

final class ViewHolder {
	public TextView title;
	public ResourceType item;
	final ProvinceListAdapter owner;

	ViewHolder(ProvinceListAdapter owner) {
		this.owner = owner;
	}
}
