/*
 * Fills bounty target rows from team member records. Each member's target player supplies the
 * icon, name, level, country icon and guild, and the member's id is shown in the killed label. The
 * bounty button is grayed or cleared depending on whether bounty is enabled for the session user,
 * and tapping it starts a reward request that refreshes the list. The optional callback given at
 * construction runs after a player's info is opened from the icon.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.TeamMember;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BountyAdapter extends BaseListAdapter {
	/**
	 * Optional; when null, icon taps only open the player's info.
	 */
	Callback listener;
	
	public BountyAdapter(Callback listener){
		this.listener = listener;
	}
	public int getLayoutId() {
		return R.layout.bounty_item;
	}

	public void bindView(View view, Object item, int position) {

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BountyViewHolder viewHolder;
		if (convertView == null) {
			convertView = GameContext.getInstance().getViewAt(R.layout.bounty_item);
			
			viewHolder = new BountyViewHolder();			
			viewHolder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.levelView = (TextView) convertView.findViewById(R.id.level);
			viewHolder.guildView = (TextView) convertView.findViewById(R.id.guild);
			viewHolder.killedView = (TextView) convertView.findViewById(R.id.killed);
			viewHolder.countryIcon = (ImageView) convertView.findViewById(R.id.country);			
			viewHolder.bountyButton = (Button) convertView.findViewById(R.id.bountyTarget);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BountyViewHolder) convertView.getTag();
		}

		TeamMember member = (TeamMember)this.getItem(position);
		ArmyInfo target = member.getTarget();
		
		if (target.isVip()) {
			EquipViewUtil.showIcon(viewHolder.iconLayout,
					target, "VIP" + target.getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(viewHolder.iconLayout, target);
		}
		viewHolder.iconLayout.setOnClickListener(new BountyPlayerClickListener(this, target));
		
		// The filter is set in both directions because recycled rows may carry the gray filter
		// from an earlier bind.
		if(SessionData.user.isBountyEnabled()){
			ImageUtil.clearFilter(viewHolder.bountyButton);	
		}else{
			ImageUtil.applyGrayFilter(viewHolder.bountyButton);
		}
		if(SessionData.user.getBountyLevel() == member.getLevel().intValue()){
			viewHolder.bountyButton.setText("");
		}else{
			viewHolder.bountyButton.setText("");
		}		
		if(SessionData.user.isBountyEnabled())
			viewHolder.bountyButton.setOnClickListener(new BountyTargetClickListener(this, member));
		
		ViewUtil.setTextValue(viewHolder.nameView, target.getName());
		ViewUtil.setTextValue(viewHolder.levelView, "" + target.getLevel());
		ViewUtil.setTextValue(viewHolder.killedView, "" + member.getMemberId());
		
		// An empty country name clears the flag background instead of loading a country icon.
		if(TextUtil.isEmpty(target.getCountryName())){
			viewHolder.countryIcon.setBackgroundDrawable(null);;			
		}else{
			viewHolder.countryIcon.setBackgroundResource(target.getCountryIcon());
		}
		
		// The guild label shows the owner's name only when the target has a guild and an owner is
		// present; otherwise it is blanked.
		if(!target.hasGuild() || member.getOwner() == null)
			ViewUtil.setTextValue(viewHolder.guildView, "");
		else
			ViewUtil.setTextValue(viewHolder.guildView, member.getOwner().getName()+"");
			
		return convertView;
	}
}
