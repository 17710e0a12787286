/*
 * Caches one enemy row's views together with the entry currently bound to it, which the adapter's
 * bind and click handlers read back from the row's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.LimitEntry;

final class ReviewEnemyViewHolder{
	public ImageView icon;
	public TextView name;
	public TextView count;
	public TextView desc;
	public View armTypeView;
	public LimitEntry item;
}
