/*
 * Supplies wheel items whose only content is an image. Each list element is a drawable resource
 * id, set as the background of the item's icon view; views are inflated once and then reused
 * through a cached holder.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.ui.wheel.WheelAdapter;

import java.util.List;

public final class CurrencyWheelAdapter extends WheelAdapter {

	/**
	 * getItemView casts each element to Integer, so the list must hold resource ids. A null list
	 * gives a count of zero.
	 */
	private List items;

	public CurrencyWheelAdapter(List list) {
		items = list;
	}

	@Override
	public final int getCount() {
		return ((items != null) ? items.size() : 0);
	}

	@Override
	public final View getItemView(int position, View convertView) {
		View v = convertView;
		CurrencyViewHolder holder = null;
		if (v == null) {
			v = GameContext.get().getViewAt(R.layout.currency_content);
			holder = new CurrencyViewHolder(this);
			holder.iconView = (ImageView) v.findViewById(R.id.img);
			v.setTag(holder);
		} else {
			holder = (CurrencyViewHolder) v.getTag();
		}
		
		Integer res = (Integer) items.get(position);
		holder.iconView.setBackgroundResource(res);	
		
		return v;
	}

}
