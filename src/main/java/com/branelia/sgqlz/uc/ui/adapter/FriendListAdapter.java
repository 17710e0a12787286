/*
 * Lists friends, one RewardEntry2 per row, with the friend's ArmyInfo taken from the entry's user.
 * Each row gets two listeners: a tap on the row opens the friend's info dialog, and the chat
 * button opens a chat. All binding is in getView, reusing a FriendHolder kept in the view tag.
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

public final class FriendListAdapter extends BaseListAdapter {

	@Override
	public void bindView(View v, Object item, int position) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.friend_list_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		FriendHolder holder = null;
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.friend_list_item);
			holder = new FriendHolder();
			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.level = (TextView) v.findViewById(R.id.level);
			holder.guild = (TextView) v.findViewById(R.id.guild);
			holder.country = (TextView) v.findViewById(R.id.country);
			holder.chatBtn = (Button) v.findViewById(R.id.chatBtn);
			v.setTag(holder);
		} else {
			holder = (FriendHolder) v.getTag();
		}
		RewardEntry2 o = (RewardEntry2) getItem(position);
		ArmyInfo info = o.getUser();
		// VIP friends get the icon with a label built from their VIP level, e.g. level 4 gives
		// "VIP4"; others get the plain icon.
		if (info.isVip()) {
			EquipViewUtil.showIcon(holder.iconLayout, info, "VIP"+info.getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(holder.iconLayout, info);
		}
		
		ViewUtil.setTextValue(holder.name, info.getName());
		ViewUtil.setTextValue(holder.level, info.getLevel() + "");
		// Guild and country are cleared when absent so a recycled row does not keep text from an
		// earlier friend.
		if (o.getGuild() != null) {
			ViewUtil.setTextValue(holder.guild, o.getGuild().getName() + "");
		} else {
			ViewUtil.setTextValue(holder.guild, "");
		}
		if (o.getCountry() != null) {
			ViewUtil.setTextValue(holder.country, o.getCountry().getTitle() + "");
		} else {
			ViewUtil.setTextValue(holder.country, "");
		}
		// Listeners are set again on every bind because a recycled view still holds the ones made
		// for its previous entry.
		v.setOnClickListener(new FriendClickListener(this, o));
		holder.chatBtn.setOnClickListener(new FriendChatListener(this, info));
		return v;
	}

}
