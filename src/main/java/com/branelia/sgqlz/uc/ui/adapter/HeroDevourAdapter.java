/*
 * Adapter for the hero devour list. getView inflates a row or reuses one, fills it from the Army2
 * at that position, and attaches two click handlers: the icon opens hero info and the whole row
 * opens the devour window. All binding happens in getView, and bindView is left empty. The
 * progress bar compares the hero's devour experience with the bonus that the level-up table gives
 * for its prop id, talent and current level.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.StatBonus;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.listener.HeroIconClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

// 将领  吞噬
public final class HeroDevourAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_devour_list_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DevourViewHolder holder = null;
		// Standard holder reuse: a new row is inflated and its children are cached in the tag,
		// while a recycled row gets its holder back from the tag.
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new DevourViewHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView
					.findViewById(R.id.heroLevel);
			holder.armProps = (TextView) convertView
					.findViewById(R.id.armProps);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			convertView.setTag(holder);
		} else {
			holder = (DevourViewHolder) convertView.getTag();
		}
		Army2 item = (Army2) getItem(position);
		EquipViewUtil.setHeroIcon(holder.iconLayout, item);
		// Listeners are replaced on every bind because a recycled view would otherwise still point
		// at the hero it showed before.
		holder.iconLayout.setOnClickListener(new HeroIconClickListener(item, (byte) 0));
		ViewUtil.setRichTextByName(holder.qualityName, item.getQualityName());
		String txt = TextUtil.color(item.getName(), item.getNameColor());
		ViewUtil.setRichTextByName(holder.heroName, txt);
		ViewUtil.setTextValue(holder.heroLevel, item.getLevel() + "");

		// The lookup is keyed by hero prop id, talent and level. For example, a hero at level 12
		// reads the entry for level 12 of its prop and talent.
		StatBonus bonus = CacheManager.heroLevelupTable.getLevelup(item.getHeroProp().getId(), item.getTalent(), item.getLevel());//准备升级吞噬点
		// When no entry exists, the bar and the text are not touched, so a recycled row keeps
		// whatever it last showed.
		if (bonus != null) {
			// For example, devour exp 30 against a bonus of 100 fills the bar 30 out of 100, and
			// the text reads 30/100.
			holder.progressBar.set(item.getDevourExp(), bonus.getBonus());
			ViewUtil.setRichTextByName(holder.progressDesc, item.getDevourExp() + "/"
					+ bonus.getBonus());
		}
		StringBuilder sb = new StringBuilder("");
		List<BuffRef2> buffRefs = item.getArmProps();
		// Joins the name of each buff property in list order. The separator append runs only
		// between names and never after the last one, and an empty list gives an empty string.
		for(int i=0; i<buffRefs.size(); i++){
			sb.append(buffRefs.get(i).getProp().getName());
			if(i != buffRefs.size()-1){
				sb.append("");
			}
		}
		ViewUtil.setRichText(holder.armProps, sb.toString(), true);

		// Tapping the row outside the icon opens the devour window for this hero.
		convertView.setOnClickListener(new DevourClickListener(item));
		return convertView;
	}
}
