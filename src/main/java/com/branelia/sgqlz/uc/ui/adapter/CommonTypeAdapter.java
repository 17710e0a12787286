/*
 * Fills the ranking category menu: each record's key picks a cached icon, its title fills the
 * description, and the row's position selects a name image from a fixed table. Tapping a row hands
 * its record to a listener that opens the matching ranking page.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.RankRecord;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class CommonTypeAdapter extends BaseListAdapter {

	/**
	 * Indexed directly by row position, so the list may hold at most four rows.
	 */
	private String[] descriptions = new String[]{"","","",""};
	
	public int getLayoutId() {
		return R.layout.common_type_item;
	}

	public void bindView(View view, Object item, int position) {

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommonTypeViewHolder viewHolder;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(R.layout.common_type_item);
			
			viewHolder = new CommonTypeViewHolder(this);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.img);
			viewHolder.nameImage = (ImageView) convertView.findViewById(R.id.name);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommonTypeViewHolder) convertView.getTag();
		}

		RankRecord item = (RankRecord) this.getItem(position);
		
		new CachedIconLoader(item.getKey(), viewHolder.icon);
		
		// Position 0 takes the first table entry and position 3 the last.
		ViewUtil.setBackgroundValue(viewHolder.nameImage, descriptions[position]);
		ViewUtil.setRichTextByName(viewHolder.descView, item.getTitle());
		
		convertView.setOnClickListener(new CommonTypeClickListener(this, item));
		return convertView;
	}

}
