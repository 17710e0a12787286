/*
 * Fills rows of the hero ranking list from HeroRankInfo items, recycling row views through a
 * HeroRankHolder kept in each view's tag. getView inflates a row and looks up its child views
 * once, then always hands off to bindView, which reads the holder back from the tag and writes the
 * icon, names, lord and guild. Each bind attaches fresh listeners: the hero icon opens that hero's
 * detail, and the rest of the row opens the owning user's info.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.RankRow;
import com.branelia.sgqlz.uc.model.HeroRankInfo;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HeroRankAdapter extends BaseListAdapter {
	private RankRow owner;

	public HeroRankAdapter(RankRow owner) {
		this.owner = owner;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_rank_item;
	}

	@Override
	public final void bindView(View view, Object obj, int pos) {
		// The holder comes from the tag set in getView, so bindView only works on views that were
		// built there.
		HeroRankHolder tag = (HeroRankHolder) view.getTag();
		HeroRankInfo item = (HeroRankInfo) obj;
		EquipViewUtil.setHeroIcon(tag.iconLayout, item.getHeroTypeId(), item.getTalent(), item.getStar(), true);
		ViewUtil.setRichText(tag.name, TextUtil.getTalentName(item.getTalent()) + "  "
				+ TextUtil.getHeroName(item.getHeroTypeId(), item.getTalent()));
		ViewUtil.setRichText(tag.profession, item.getProfession() + "", true);
		ViewUtil.setTextValue(tag.lord, item.getLordName() + "");

		// Cleared rather than skipped, so a recycled row never keeps the guild of the item it
		// showed before.
		if (item.getGuild() != null) {
			ViewUtil.setTextValue(tag.guild, item.getGuild().getName() + "");
		} else {
			ViewUtil.setTextValue(tag.guild, "");
		}
		tag.iconLayout.setOnClickListener(new HeroRankDetailListener(this, item));
		view.setOnClickListener(new HeroRankIconListener(this, item));
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		HeroRankHolder tag = null;
		if (null == convertView) {
			convertView = GameContext.getController().getViewAt(this.getLayoutId());
			tag = new HeroRankHolder(this);
			tag.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			tag.name = (TextView) convertView.findViewById(R.id.name);
			tag.profession = (TextView) convertView.findViewById(R.id.prof);
			tag.lord = (TextView) convertView.findViewById(R.id.lord);
			tag.guild = (TextView) convertView.findViewById(R.id.guild);
			// Hidden only when the row is first built; recycled rows keep the hidden state, so
			// bindView never touches it.
			ViewUtil.hideChild(convertView, R.id.reward);
			convertView.setTag(tag);
		}
		Object item = getItem(pos);
		this.bindView(convertView, item, pos);
		return convertView;
	}
}
