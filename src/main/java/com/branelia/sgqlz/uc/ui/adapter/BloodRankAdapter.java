/*
 * Fills the blood battle ranking rows. Each ranking record is copied into a fresh player info
 * object whose id, icon and country come from the record, and that object drives the icon, the
 * country name and the icon's click target. Optional parts, a linked guild label and a reward
 * icon, are shown or cleared depending on flags of the record. Their listeners are cleared as
 * well, because recycled rows would otherwise keep the previous record's state.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.Unit;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BloodRankAdapter extends BaseListAdapter {

	public int getLayoutId() {
		return R.layout.blood_rank_item;
	}

	public void bindView(View view, Object item, int position) {

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BloodRankViewHolder viewHolder;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(R.layout.blood_rank_item);

			viewHolder = new BloodRankViewHolder(this);
			viewHolder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			ViewUtil.show(viewHolder.frame);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.guildView = (TextView) convertView.findViewById(R.id.guild);
			viewHolder.countryView = (TextView) convertView.findViewById(R.id.country);
			viewHolder.descView = (TextView) convertView.findViewById(R.id.desc);
			viewHolder.rewardLayout = (ViewGroup) convertView.findViewById(R.id.rewardLayout);
			viewHolder.rewardIcon = (ImageView) convertView.findViewById(R.id.reward);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BloodRankViewHolder) convertView.getTag();
		}

		Unit rank = (Unit) getItem(position);
		ArmyInfo armyInfo = new ArmyInfo();
		armyInfo.setId(Integer.valueOf(rank.getId()));
		armyInfo.setIconId(Integer.valueOf(rank.getCost()));
		armyInfo.setCountry(Integer.valueOf(rank.getSlot()));

		// First place gets a colored empty label; every other rank shows its number, so rank 5
		// reads "5" in the second color.
		if (rank.getRank() == 1) {
			EquipViewUtil.showIcon(viewHolder.iconLayout, armyInfo,
					TextUtil.color("", R.color.k7_color4));
		} else {
			EquipViewUtil.showIcon(viewHolder.iconLayout, armyInfo,
					TextUtil.color("" + rank.getRank(), R.color.k7_color9));
		}

		// Only other players' icons open their info; the user's own row has its listener removed.
		if (rank.getId() != SessionData.user.getRoleId()) {
			viewHolder.iconLayout.setOnClickListener(new BloodRankIconClickListener(this, armyInfo));
		} else {
			viewHolder.iconLayout.setOnClickListener(null);
		}

		ViewUtil.setRichTextByName(viewHolder.nameView, rank.getName());
		ViewUtil.setRichTextByName(viewHolder.countryView, "  ("
				+ armyInfo.getCountryName() + ")");
		// With power detail, the guild name is underlined and opens the campaign spoil view;
		// otherwise the text, underline and listener are all reset.
		if (rank.hasPowerDetail()) {
			ViewUtil.setRichTextByName(viewHolder.guildView,
					rank.getDetail().getName() + "");
			ViewUtil.setUnderline(viewHolder.guildView);
			viewHolder.guildView.setOnClickListener(new BloodRankGuildClickListener(this, rank));
		} else {
			ViewUtil.setTextValue(viewHolder.guildView, "");
			ViewUtil.clearPaintFlags(viewHolder.guildView);
			viewHolder.guildView.setOnClickListener(null);
		}
		ViewUtil.setRichTextByName(viewHolder.descView, "昨日勇闯血战"
				+ rank.getCount() + "");
		if (rank.hasSkill()) {
			ViewUtil.show(viewHolder.rewardLayout);
			// The reward image is sized to 70 density units per side, so a density of 2.0 loads it
			// at 140 by 140 pixels.
			new SizedBackgroundLoader(rank.getReward().getIcon(),
					viewHolder.rewardIcon, GameContext.density * 70,
					GameContext.density * 70);
			viewHolder.rewardIcon.setOnClickListener(new BloodRankRewardClickListener(this, rank));
		} else {
			ViewUtil.hide(viewHolder.rewardLayout);
			ViewUtil.setBackgroundValue(viewHolder.rewardIcon, null);
			viewHolder.rewardIcon.setOnClickListener(null);
		}
		return convertView;
	}
}
