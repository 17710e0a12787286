/*
 * Fills blacklist rows: each entry's user supplies the icon, name and level, while the entry's
 * guild and country fill the remaining labels. Row views are cached in a holder on first
 * inflation. The row click opens the entry dialog, and the delete button opens a removal dialog
 * for that user.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BlackListAdapter extends BaseListAdapter {
	
	@Override
	public int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlackListViewHolder viewHolder;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(R.layout.black_list_item);
			
			viewHolder = new BlackListViewHolder();			
			viewHolder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.levelView = (TextView) convertView.findViewById(R.id.level);
			viewHolder.guildView = (TextView) convertView.findViewById(R.id.guild);
			viewHolder.countryView = (TextView) convertView.findViewById(R.id.country);
			viewHolder.deleteButton = (Button) convertView.findViewById(R.id.deleteBtn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BlackListViewHolder) convertView.getTag();
		}

		RewardEntry2 entry = (RewardEntry2) getItem(position);
		ArmyInfo armyInfo = entry.getUser();

		// VIP users get their VIP level as the icon label, so level 3 gives "VIP3".
		if (armyInfo.isVip()) {
			EquipViewUtil.showIcon(viewHolder.iconLayout,
					armyInfo, "VIP" + armyInfo.getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(viewHolder.iconLayout, armyInfo);
		}
		
		ViewUtil.setTextValue(viewHolder.nameView, armyInfo.getName());
		ViewUtil.setTextValue(viewHolder.levelView, "" + armyInfo.getLevel());
		// A missing guild or country writes empty text, so a recycled row never keeps the previous
		// entry's labels.
		if(entry.getGuild() != null){
			ViewUtil.setTextValue(viewHolder.guildView, entry.getGuild().getName()+"");
		}else{
			ViewUtil.setTextValue(viewHolder.guildView, "");
		}
		if(entry.getCountry() != null){
			ViewUtil.setTextValue(viewHolder.countryView, entry.getCountry().getTitle()+"");
		}else{
			ViewUtil.setTextValue(viewHolder.countryView, "");
		}
		// Listeners are replaced on each bind so they point at the current entry, not at the one
		// the recycled row last showed.
		convertView.setOnClickListener(new BlackListItemClickListener(this, entry));
		viewHolder.deleteButton.setOnClickListener(new BlackListDeleteListener(this, armyInfo));
		return convertView;
	}

}
