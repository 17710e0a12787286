/*
 * Supplies the slots of a gamble wheel from a list of GambleData, each showing an icon and an
 * amount. A null list counts as empty. The icon source depends on the entry's kind, and entries of
 * other kinds only get their count text set.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Attribute;
import com.branelia.sgqlz.uc.model.GambleData;
import com.branelia.sgqlz.uc.ui.wheel.WheelAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class GambleWheelAdapter extends WheelAdapter {

	private List items;

	public GambleWheelAdapter(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public View getItemView(int index, View v) {
		// A new slot view gets a holder as its tag; the lookup below then reads it for both new
		// and recycled views.
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.gamble_content);
			GambleViewHolder holder = new GambleViewHolder(this);
			holder.icon = (ImageView) v.findViewById(R.id.img);
			holder.count = (TextView) v.findViewById(R.id.cnt);
			v.setTag(holder);
		}
		GambleViewHolder holder = (GambleViewHolder) v.getTag();

		GambleData data = (GambleData) items.get(index);
		// Kind 2 loads the prize's image; kind 1 looks up an Attribute by the entry's ref id in
		// CacheManager.propWeightTable and loads its label as the image.
		if (2 == data.getKind() && data.getPrize() != null) {
			new SizedBackgroundLoader(data.getPrize().getRmbText(),
					holder.icon, GameConstants.thumbSize,
					GameConstants.iconSize);
		} else if (1 == data.getKind()) {
			try {
				Attribute attr = (Attribute) CacheManager.propWeightTable.get(Integer
						.valueOf(data.getRefId()));
				new SizedBackgroundLoader(attr.getLabel(), holder.icon,
						GameConstants.thumbSize, GameConstants.iconSize);
			} catch (GameException e) {
				// A GameException from the lookup is printed and no new image is requested for the
				// slot.
				e.printStackTrace();
			}
		}
		ViewUtil.setTextValue(holder.count, "" + data.getAmount());
		return v;
	}

}
