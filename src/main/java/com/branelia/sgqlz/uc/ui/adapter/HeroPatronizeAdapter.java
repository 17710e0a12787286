/*
 * Adapter for the hero patronize list. getView fills each row with the hero's icon, quality, name,
 * buff names, training time, attack and defense. The icon opens hero info, and the row click opens
 * HeroPatronizeWindow. The detail layout is hidden at the start of each bind and shown again after
 * its fields are set.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.ui.listener.HeroIconClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

// 将领 培养
public final class HeroPatronizeAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_patronize_list_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatronizeViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(getLayoutId());
			holder = new PatronizeViewHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.herotime = (TextView) convertView
					.findViewById(R.id.herotime);
			holder.heroskill = (TextView) convertView
					.findViewById(R.id.heroskill);
			holder.heroLayout = (ViewGroup) convertView
					.findViewById(R.id.heroLayout);
			holder.heroAttack = (TextView) convertView
					.findViewById(R.id.heroAttack);
			holder.heroDefent = (TextView) convertView
					.findViewById(R.id.heroDefent);  
			convertView.setTag(holder);
		} else {
			holder = (PatronizeViewHolder) convertView.getTag();
		}
		// The detail group is hidden before any field is written and shown further down in the
		// same call, so it ends up visible on every bind that completes.
		ViewUtil.hide(holder.heroLayout);
		Army2 item = (Army2) getItem(position);
		EquipViewUtil.setHeroIcon(holder.iconLayout, item);
		holder.iconLayout.setOnClickListener(new HeroIconClickListener(item, (byte) 0));
		ViewUtil.setRichTextByName(holder.qualityName, item.getQualityName());
		String txt = TextUtil.color(item.getName(), item.getNameColor());
		ViewUtil.setRichTextByName(holder.heroName, txt);
		StringBuilder sb = new StringBuilder("");
		List<BuffRef2> buffRefs = item.getArmProps();
		// Joins the buff property names, with the separator appended only between names and never
		// after the last one.
		for(int i=0; i<buffRefs.size(); i++){
			sb.append(buffRefs.get(i).getProp().getName());
			if(i != buffRefs.size()-1){
				sb.append("");
			}
		}
		// The training time defaults to 0 when the hero has no training info. Otherwise the value
		// is cast to int before it is shown.
		int heroYears = 0;
		if (item.getTrainInfo() != null) {
            heroYears = (int) item.getTrainInfo().getTime();
        }
		ViewUtil.setTextValue(holder.herotime, heroYears + "");
		ViewUtil.setRichTextByName(holder.heroskill,sb.toString());
		ViewUtil.show(holder.heroLayout);
		// Each stat TextView is passed together with its own id, so the lookup happens against the
		// stored holder view.
		ViewUtil.setTextOfChild(holder.heroAttack, R.id.heroAttack,
				item.getAttack() + "");
		ViewUtil.setTextOfChild(holder.heroDefent, R.id.heroDefent, item.getDefense() + "");
		// Tapping the row outside the icon opens the patronize window for this hero.
		convertView.setOnClickListener(new PatronizeClickListener(item));
		return convertView;
	}

}
