/*
 * Renders each building level in a list row and gives the row a click action that matches its
 * state. getView reuses recycled rows through a BuildingLineHolder kept in the view tag. It looks
 * up the player's built instance in SessionData.cityInfo and, from that, the lock flag, the next
 * level and RequirementTable, derives one of four states. The same branching then picks the click
 * listener, so the state colour and the tap behaviour stay in step.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.RequirementTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BuildingLineAdapter extends BaseListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.building_line;
	}

	/**
	 * Left empty because getView is overridden and binds each row itself.
	 */
	@Override
	public final void bindView(View itemView, Object data, int position) {
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		BuildingLineHolder holder;
		if (convertView == null) {
			convertView = GameContext.getController().getViewAt(R.layout.building_line);

			holder = new BuildingLineHolder();

			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.stateView = (TextView) convertView.findViewById(R.id.state);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);

			convertView.setTag(holder);
		} else {
			holder = (BuildingLineHolder) convertView.getTag();
		}

		BuildingProp prop = (BuildingProp) getItem(position);
		Building building = SessionData.cityInfo.findByRef(prop);
		BuildingProp next = prop.getNextLevel();
		// && binds tighter than ||, so the level is appended when it is above 1, or when a built
		// instance and a next level both exist; a level-1 prop with no building shows only its
		// name.
		ViewUtil.setTextValue(holder.nameView, prop.getLevel() > 1 || building != null
				&& next != null ? prop.getName() + "" + prop.getLevel() : prop.getName());
		new SizedBackgroundLoader(prop.getImage(), holder.iconView,
				GameContext.scale * 80f, GameContext.scale * 80f);
		ViewUtil.setRichText(holder.descView, prop.getDesc());

		// Unbuilt or locked takes priority over max level, so a locked prop with no next level
		// still takes this branch.
		if (building == null || prop.isLocked()) {
			ViewUtil.setRichText(holder.stateView,
					TextUtil.colorText("", R.color.color17));
		} else if (null == next) {
			ViewUtil.setRichText(holder.stateView,
					TextUtil.colorText("", R.color.color6));
		} else {
			// Requirements are checked against the next level because that is what an upgrade
			// needs; the colour shows whether they are met now.
			if (!RequirementTable.checkRequirements(next.getId(), next.isFlagged())) {
				ViewUtil.setRichText(holder.stateView, TextUtil.colorText("",
						R.color.color24));
			} else {
				ViewUtil.setRichText(holder.stateView, TextUtil.colorText("",
						R.color.color19));
			}
		}

		// Each state gets a new listener on every bind, because a recycled row may have held a
		// building in another state.
		if (building == null || prop.isLocked()) {
			convertView.setOnClickListener(new BuildingDetailClickListener(
					this, prop));
		} else if (null == next) {
			convertView.setOnClickListener(new MaxLevelClickListener(this));
		} else {
			convertView.setOnClickListener(new BuildingInfoClickListener(this,
					next));
		}

		return convertView;
	}
}
