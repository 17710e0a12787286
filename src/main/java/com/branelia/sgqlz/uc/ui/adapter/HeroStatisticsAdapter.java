/*
 * Shows BaseInfo items as grid cells with an icon and a name, binding everything inside getView
 * through a HeroStatisticsHolder stored in the view's tag. The shown item travels on the grid
 * cell's tag, and HeroStatisticsClickListener reads it back from there to open that item's info.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HeroStatisticsAdapter extends BaseListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.hero_statistics_grid;
	}

	@Override
	public final void bindView(View view, Object obj, int pos) {

	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		HeroStatisticsHolder tag = null;
		if (null == convertView) {
			convertView = GameContext.getController().getViewAt(
					this.getLayoutId());
			tag = new HeroStatisticsHolder((byte) 0);
			tag.starLayout = convertView.findViewById(R.id.starLayout);
			tag.icon = (ImageView) convertView.findViewById(R.id.icon);
			tag.talent = (ImageView) convertView.findViewById(R.id.talent);
			tag.rank = (TextView) convertView.findViewById(R.id.rank);
			tag.gridItem = convertView.findViewById(R.id.grid_item);
			tag.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(tag);
		} else {
			tag = (HeroStatisticsHolder) convertView.getTag();
		}
		BaseInfo item = (BaseInfo) getItem(pos);
		// The star row and the talent image are hidden on every bind, so no cell of this grid
		// shows them.
		ViewUtil.hide(tag.starLayout);
		ViewUtil.hide(tag.talent);
		// Loaded at 100 units a side times GameContext.scale.
		new SizedBackgroundLoader(item.getIcon(), tag.icon,
				100 * GameContext.scale, 100 * GameContext.scale);
		// Re-tagged on each bind, so a recycled cell always opens the item it currently shows.
		tag.gridItem.setTag(item);
		tag.gridItem.setOnClickListener(new HeroStatisticsClickListener(this));
		ViewUtil.setTextValue(tag.name, item.getName());
		return convertView;
	}
}
