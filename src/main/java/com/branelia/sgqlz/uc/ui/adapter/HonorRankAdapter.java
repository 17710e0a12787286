/*
 * Binds honor ranking rows of ContextHolder items and leaves the ranking text to subclasses
 * through getRankText. getView inflates a row and builds its HonorRankHolder once, then always
 * calls bindView, which reads the holder from the tag. bindView styles the first position
 * differently, then fills the icon, name, owner and reward parts. It attaches a click listener to
 * each part that has data.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ContextHolder;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public abstract class HonorRankAdapter extends BaseListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.honor_rank_item;
	}

	/**
	 * Returns the description text for one entry; bindView colors it the same way as the guild
	 * text.
	 */
	protected abstract String getRankText(ContextHolder contextholder);

	@Override
	public final void bindView(View view, Object obj, int pos) {
		HonorRankHolder tag = (HonorRankHolder) view.getTag();
		ContextHolder item = (ContextHolder) obj;
		// Position 0 gets its own row and reward backgrounds and its own colors; every other
		// position shares a second set.
		if (pos == 0) {
			ViewUtil.setBackgroundValue(tag.honorLayout, "common_item_bg.png");
			ViewUtil.setBackgroundValue(tag.rewardItem,
					"honor_box_btm1.png");
		} else {
			ViewUtil.setBackgroundValue(tag.honorLayout,"transcript_list_bg.png");
			ViewUtil.setBackgroundValue(tag.rewardItem,"honor_box_btm_other.png");
		}
		if (item.getInfo() != null) {
			// The icon label comes from indexOf(item), not from pos. Index 0 gets a label with no
			// number, and later entries show their 1-based rank, so index 4 shows 5.
			if (indexOf(item) == 0) {
				EquipViewUtil.showIcon(tag.iconLayout,item.getInfo(), TextUtil.colorRes("", R.color.color13));
			} else
				EquipViewUtil.showIcon(tag.iconLayout,item.getInfo(),
					TextUtil.colorRes("" + (indexOf(item) + 1), 
							R.color.color13));
			tag.iconLayout.setOnClickListener(new HonorRankDetailListener(this, item));
			ViewUtil.setRichText(tag.name,
					TextUtil
							.colorRes(item.getInfo().getName() + "  ("
									+ item.getInfo().getTitle()
									+ ")",
									pos == 0 ? R.color.color22
											: R.color.color16));
		}
		if (item.getOwner() != null) {
			ViewUtil.setRichText(tag.guild,
					TextUtil.colorRes(item.getOwner().getName() + "",
							pos == 0 ? R.color.color9 : R.color.color14));
			ViewUtil.setUnderline(tag.guild);
			tag.guild.setOnClickListener(new HonorRankGuildListener(this, item));
		} else {
			ViewUtil.setRichText(tag.guild, TextUtil.colorRes("",
					pos == 0 ? R.color.color9 : R.color.color14));
			ViewUtil.clearPaintFlags(tag.guild);
			tag.guild.setOnClickListener(null);
		}
		ViewUtil.setRichText(tag.desc, TextUtil.colorRes(getRankText(item),
				pos == 0 ? R.color.color9 : R.color.color14));
		if (item.getExtra() != null) {
			// Loaded at 70 units a side times GameContext.scale.
			new SizedBackgroundLoader(item.getExtra().getRmbText(), tag.reward, 70 * GameContext.scale,
					70 * GameContext.scale);
			tag.reward.setOnClickListener(new HonorRankHeroListener(this, item));
		} else {
			// The reward image is treated the same way: its background and listener are cleared
			// when the item has no extra.
			ViewUtil.setBackgroundValue(tag.reward, null);
			tag.reward.setOnClickListener(null);
		}
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		HonorRankHolder tag = null;
		if (convertView == null) {
			convertView = GameContext.getController().getViewAt(getLayoutId());
			tag = new HonorRankHolder(this);
			tag.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			ViewUtil.show(tag.badge);
			tag.name = (TextView) convertView.findViewById(R.id.name);
			tag.guild = (TextView) convertView.findViewById(R.id.guild);
			tag.desc = (TextView) convertView.findViewById(R.id.desc);
			tag.reward = (ImageView) convertView.findViewById(R.id.reward);
			tag.honorLayout = convertView.findViewById(R.id.honor_rank_layout);
			tag.rewardItem = convertView.findViewById(R.id.reward_item);
			convertView.setTag(tag);
		}
		Object item = getItem(pos);
		bindView(convertView, item, pos);
		return convertView;
	}
}
