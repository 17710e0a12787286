/*
 * Lists guilds, one GuildEntry per row; a tap on the icon goes to GuildClickListener and the apply
 * button to GuildApplyListener. The apply button's enabled state follows the session user, so it
 * is the same for every row. All binding happens in getView with a GuildHolder cached in the view
 * tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.GuildIconLoader;
import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class GuildListAdapter extends BaseListAdapter {

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_list_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		GuildHolder holder = null;
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.guild_list_item);
			holder = new GuildHolder();
			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.memberCount = (TextView) v.findViewById(R.id.memberCount);
			holder.leader = (TextView) v.findViewById(R.id.leader);
			holder.applyBtn = (Button) v.findViewById(R.id.applyBtn);
			v.setTag(holder);
		} else {
			holder = (GuildHolder) v.getTag();
		}
		GuildEntry o = (GuildEntry) getItem(position);
		GuildPropRow propRow = o.getPropRow();
		// The holder keeps the row's guild so code holding the holder can reach it; it is replaced
		// on each bind.
		holder.guildInfo = o.getGuild();
		new GuildIconLoader(o.getGuild(),
				holder.iconLayout.findViewById(R.id.icon),
				GameContext.density * 81, GameContext.density * 81);
		ViewUtil.setTextValue(holder.name, o.getGuild().getName());
		// The member count shows the limit when the entry has a prop row, e.g. 12 members and a
		// limit of 30 give "12/30", and otherwise just "12".
		ViewUtil.setTextValue(holder.memberCount,
				new StringBuilder().append(o.getGuild().getMemberCount())
						.append(propRow != null ? "/" + propRow.getMemberLimit()
								: "").toString());
		ViewUtil.setTextValue(holder.leader, "" + o.getLeader().getName());
		holder.iconLayout.setOnClickListener(new GuildClickListener(this, o));
		holder.applyBtn.setOnClickListener(new GuildApplyListener(this, o));
		LevelCache user = SessionData.user;
		// Both branches run so that a recycled row's button state is always reset.
		if (user.isTechMaxed()) {
			ViewUtil.disable(holder.applyBtn);
		} else {
			ViewUtil.enable(holder.applyBtn);
		}
		return v;
	}

}
