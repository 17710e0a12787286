/*
 * Shows fief search results, one BuildingView per row, and sends a tap on a row to
 * FiefClickListener, which calls the shared callback and moves the map. The callback is
 * package-visible so that listener can reach it. getView does all binding with a FiefSearchHolder
 * cached in the view tag; bindView is empty.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.BuildingView;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class FiefSearchAdapter extends BaseListAdapter {

	Callback listener;

	public FiefSearchAdapter(Callback listener) {
		this.listener = listener;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.search_fief_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		FiefSearchHolder holder = null;
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.search_fief_item);
			holder = new FiefSearchHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.scaleName = (TextView) v.findViewById(R.id.scaleName);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.lord = (TextView) v.findViewById(R.id.lord);
			holder.troop = (TextView) v.findViewById(R.id.troop);
			holder.fiefState = (ImageView) v.findViewById(R.id.fiefState);
			v.setTag(holder);
		} else {
			holder = (FiefSearchHolder) v.getTag();
		}
		BuildingView o = (BuildingView) getItem(position);
		new SizedBackgroundLoader(
				o.getLevelName(), holder.icon, GameContext.density * 80,
				GameContext.density * 80);
		ViewUtil.setTextValue(holder.scaleName, o.getLevelDesc());
		ViewUtil.setTextValue(holder.name, o.getCategoryName() + " ("
				+ o.getBuildingDesc() + ")");
		// The lord line is the level, two spaces, the cost and a closing parenthesis, e.g. level 3
		// and cost 500 give "3  500)".
		StringBuilder sb = new StringBuilder("" + o.getLevel() + "  ").append(
				"" + o.getCost()).append(")");
		ViewUtil.setTextValue(holder.lord, sb.toString());
		String fiefState = o.getTitle();
		// The state image is hidden when there is no title, since a recycled row may still show
		// one from an earlier fief.
		if (fiefState != null) {
			ViewUtil.show(holder.fiefState);
			ViewUtil.setBackgroundValue(holder.fiefState, fiefState);
		} else {
			ViewUtil.hide(holder.fiefState);
		}
		ViewUtil.setRichText(holder.troop, o.describeSkills(), true);
		// The listener gets the underlying building rather than the BuildingView, so its object id
		// is what the map centers on.
		v.setOnClickListener(new FiefClickListener(this, o.getBuilding()));
		return v;
	}

}
