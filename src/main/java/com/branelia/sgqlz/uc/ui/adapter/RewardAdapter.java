/*
 * Binds WorldObject fiefs into search_fief_item rows using the view-holder pattern. getView
 * inflates a row once, caches its child views in a RewardViewHolder stored as the view's tag, and
 * bindView fills them. The corner image gets a RewardDetailClickListener that holds this adapter
 * and the fief; listener stays package-visible.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * The player's favourite fiefs. The mark at a row's corner removes the fief from the favourites;
 * listener runs once it is removed.
 */
public final class RewardAdapter extends BaseListAdapter {
	Callback listener;

	public RewardAdapter(Callback listener) {
		this.listener = listener;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.search_fief_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		// Relies on getView having set the tag; a row view built elsewhere would have no holder
		// and fail here.
		RewardViewHolder holder = (RewardViewHolder) view.getTag();
		WorldObject fief = (WorldObject) item;
		// The holder records the fief now bound, because a recycled row changes fief.
		holder.good = fief;
		ViewUtil.setTextValue(holder.nameView, fief.getDisplayName());
		// Shows the level as, for example, "Lv3" for level 3.
		ViewUtil.setTextValue(holder.typeNameView, "Lv" + fief.getLevel());
		ViewUtil.setTextValue(holder.subtitleView, fief.getOwnerName());
		// The location column is the fief's object id turned into text by MapTileUtil.
		ViewUtil.setTextValue(holder.descView, MapTileUtil.tileToString(fief.getObjectId()));
		// The corner is shown and rewired on every bind, so a reused row always targets its
		// current fief.
		ViewUtil.show(holder.cornerView);
		holder.cornerView.setOnClickListener(new RewardDetailClickListener(this, fief));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a fresh row is inflated and looked up; a recycled convertView already carries its
		// holder.
		if (view == null) {
			view = GameContext.getInstance().getViewAt(R.layout.search_fief_item);
			RewardViewHolder holder = new RewardViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.icon);
			holder.typeNameView = (TextView) view.findViewById(R.id.scaleName);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.subtitleView = (TextView) view.findViewById(R.id.lord);
			holder.descView = (TextView) view.findViewById(R.id.troop);
			holder.cornerView = (ImageView) view.findViewById(R.id.fiefState);
			view.setTag(holder);
		}
		bindView(view, getItem(position), position);
		return view;
	}
}
