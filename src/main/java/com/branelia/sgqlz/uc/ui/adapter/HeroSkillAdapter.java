/*
 * Lists Badge items as skill rows, each showing an icon, name, description and the upgrade
 * materials with how many of each the player owns. getView does all the binding itself: it builds
 * a HeroSkillHolder on first inflation and reads it back from the tag on reuse. The cost text
 * comes from collectSkillEffects, whose entries are read as ShowItem. A click on a row opens a
 * SkillPanel built from this adapter's hero, skills and pageContext.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.ResDataType;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.model.SkillUpgrade;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.Iterator;
import java.util.List;

public final class HeroSkillAdapter extends BaseListAdapter implements
		View.OnClickListener {
	/**
	 * Package-private so HeroSkillClickListener can read hero, skills and pageContext when a row
	 * is clicked.
	 */
	Army2 hero;
	SkillBinding skills;
	Callback pageContext;

	public HeroSkillAdapter(Army2 hero, SkillBinding skills,
			Callback pageContext) {
		this.hero = hero;
		this.skills = skills;
		this.pageContext = pageContext;
	}

	/**
	 * Looks up the skill's upgrade rows by skill id in CacheManager.skillUpgradeTable and adds
	 * each one to a Reward2 as an item-type entry (item id, amount). It returns the Reward2
	 * entries, which getView reads as ShowItem.
	 */
	private static List collectSkillEffects(Badge skill) {
		List list = CacheManager.skillUpgradeTable.getList(skill.getId());
		Reward2 reward = new Reward2();
		for (Iterator it = list.iterator(); it.hasNext();) {
			SkillUpgrade upgrade = (SkillUpgrade) it.next();
			reward.addEntry(ResDataType.RES_DATA_TYPE_ITEM.getValue(),
					upgrade.getItemId(), upgrade.getAmount());
		}
		return reward.getAllEntries();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.hero_skill_item;
	}

	@Override
	public final void bindView(View view, Object obj, int pos) {

	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		HeroSkillHolder tag = null;
		if (null == convertView) {
			convertView = GameContext.getController().getViewAt(this.getLayoutId());
			tag = new HeroSkillHolder((byte) 0);
			tag.icon = (ImageView) convertView.findViewById(R.id.icon);
			tag.name = (TextView) convertView.findViewById(R.id.name);
			tag.cost = (TextView) convertView.findViewById(R.id.cost);
			tag.desc = (TextView) convertView.findViewById(R.id.desc);
			tag.evaluate = (TextView) convertView.findViewById(R.id.evaluate);
			convertView.setTag(tag);
		} else {
			tag = (HeroSkillHolder) convertView.getTag();
		}
		Badge item = (Badge) getItem(pos);
		ViewUtil.setBackgroundValue(tag.evaluate, Integer.valueOf(item.getIconRes()));
		// The icon is loaded at 89 by 89 units, scaled by GameContext.scale; with scale 2 that is
		// 178 by 178.
		new SizedBackgroundLoader(item.getIconName(), tag.icon,
				89 * GameContext.scale, 89 * GameContext.scale);
		ViewUtil.setTextValue(tag.name, item.getName());
		ViewUtil.setRichText(tag.desc, item.getDesc());
		TextView cost = tag.cost;
		StringBuffer sb = new StringBuffer();
		List showItems = collectSkillEffects(item);
		for (Iterator it = showItems.iterator(); it.hasNext();) {
			ShowItem si = (ShowItem) it.next();
			sb.append(si.getName()).append("")
					.append(si.getTotal()).append("(");
			// Each material adds its name, its required total and its owned count in parentheses.
			// The owned count is passed through TextUtil.color only when isEnough() is false.
			if (si.isEnough()) {
				sb.append("" + si.getOwned());
			} else {
				sb.append(TextUtil.color("" + si.getOwned(), ""));
			}
			sb.append(")");
		}
		ViewUtil.setRichText(cost, sb.toString());
		convertView.setOnClickListener(new HeroSkillClickListener(this, item));
		return convertView;
	}

	@Override
	public final void onClick(View view) {
	}
}
