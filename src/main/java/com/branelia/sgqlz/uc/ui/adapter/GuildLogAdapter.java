/*
 * Renders guild log lines: a user icon and a rich-text description per row, where a tap on the
 * icon opens that user's army info. getView does all the binding itself, inflating once per
 * recycled view and caching a GuildLogHolder in the tag; bindView is left empty.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.GuildLogItem;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class GuildLogAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.guild_log_line;
	}

	@Override
	public void bindView(View view, Object curItem, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GuildLogHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getContext().getViewAt(
					getLayoutId());
			holder = new GuildLogHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (GuildLogHolder) convertView.getTag();
		}
		GuildLogItem item = (GuildLogItem) getItem(position);

		// VIP users get a label built from their level, e.g. level 3 gives "VIP3".
		if (item.getUser().isVip()) {
			EquipViewUtil.showIcon(holder.iconLayout, item.getUser(),
					"VIP" + item.getUser().getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(holder.iconLayout, item.getUser());
		}

		// A new listener is made on every bind, so a recycled row opens the user it now shows.
		holder.iconLayout
				.setOnClickListener(new GuildLogClickListener(item));

		ViewUtil.setRichTextByName(holder.descView, item.getDesc());
		return convertView;
	}
}
