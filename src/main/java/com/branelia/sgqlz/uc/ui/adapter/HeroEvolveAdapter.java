/*
 * Adapter for the hero evolve list. getView fills each row with the hero's icon, quality, name,
 * level and buff names, an evolve status line, and a VIP requirement line. The row click goes to
 * EvolveClickListener, which repeats the training, top-level and VIP checks. A static pending
 * action on HeroEvolveListWindow is run the first time position 0 is bound after it was set, and
 * then cleared.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.ConfigHolder;
import com.branelia.sgqlz.uc.ui.hero.HeroEvolveListWindow;
import com.branelia.sgqlz.uc.ui.listener.HeroIconClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

//将领 进化
public final class HeroEvolveAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_evolve_list_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvolveViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new EvolveViewHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.talentName = (TextView) convertView
					.findViewById(R.id.talentName);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.level = (TextView) convertView.findViewById(R.id.level);
			holder.armProps = (TextView) convertView
					.findViewById(R.id.armProps);
			holder.evolveDesc = (TextView) convertView
					.findViewById(R.id.evolveDesc);
			holder.conditionDesc = (TextView) convertView
					.findViewById(R.id.conditionDesc);
			convertView.setTag(holder);
		} else {
			holder = (EvolveViewHolder) convertView.getTag();
		}
		// 绘制首项时执行一次挂起的操作
		if(HeroEvolveListWindow.pendingAction!=null){
			// The action runs only while position 0 is being bound, and it is cleared right after,
			// so it fires once even though getView is called again for the same position.
			if (position == 0) {
				HeroEvolveListWindow.pendingAction.perform();
				HeroEvolveListWindow.pendingAction = null;
			}
		}
		Army2 item = (Army2) getItem(position);
		EquipViewUtil.setHeroIcon(holder.iconLayout, item);
		holder.iconLayout.setOnClickListener(new HeroIconClickListener(item, (byte) 0));
		ViewUtil.setRichTextByName(holder.talentName, item.getQualityName());
		String txt = TextUtil.color(item.getName(), item.getNameColor());
		ViewUtil.setRichTextByName(holder.name, txt);
		ViewUtil.setTextValue(holder.level, item.getLevel() + "");

		// Branch order sets priority: a special state shows its own text first, then the evolved
		// status, then the level requirement for heroes that have not evolved.
		if (item.isInSpecialState()) {
			ViewUtil.setRichTextByName(holder.evolveDesc, TextUtil.color(item.getStateText(), R.color.color11));
		} else if (item.isEvolved()) {
			if (item.isTraining()) {
				ViewUtil.setRichTextByName(holder.evolveDesc, TextUtil.color("", R.color.color11));
			} else if(ConfigHolder.getConfig() !=  null && item.getMana() == ConfigHolder.getConfig().getLevel()) {//已经进化到当前该世界的最高等级
				ViewUtil.setRichTextByName(holder.evolveDesc, TextUtil.color("", R.color.color11));
			} else {// 可以进化
				ViewUtil.setRichTextByName(holder.evolveDesc, ""
								+ item.getSkillName() + " "  + TextUtil.getTalentName(item.getTalent() < 6 ? (item.getTalent() + 1) : 1));
			}
		} else if(item.getLevel()<item.getEvolveRequiredLevel()){
			ViewUtil.setRichTextByName(holder.evolveDesc,
					TextUtil.color("", R.color.color11));
		} else {
			ViewUtil.setRichTextByName(holder.evolveDesc, "" 
							+ item.getSkillName() + " "  + TextUtil.getTalentName(item.getTalent() < 6 ? (item.getTalent() + 1) : 1));
		}

		// The VIP requirement number appears only when it is above the user's charge level.
		// Otherwise the line is cleared, so a recycled row shows no old value.
		if (item.getHeroProp().getVipLimit() > SessionData.user.getChargeInfo().getLevel()) {
			ViewUtil.setRichTextByName(holder.conditionDesc,
					item.getHeroProp().getVipLimit() + "");
		} else {
			ViewUtil.setRichTextByName(holder.conditionDesc,
					"");
		}
		
		StringBuilder sb = new StringBuilder("");
		List<BuffRef2> buffRefs = item.getArmProps();
		// Joins the buff property names, with the separator appended only between names and never
		// after the last one.
		for(int i=0; i< buffRefs.size(); i++){
			sb.append(buffRefs.get(i).getProp().getName());
			if(i != buffRefs.size()-1){
				sb.append("");
			}
		}
		ViewUtil.setRichText(holder.armProps, sb.toString(), true);

		// The row click runs the same blocking checks again before it opens the evolve panel.
		convertView.setOnClickListener(new EvolveClickListener(item));
		return convertView;
	}

}
