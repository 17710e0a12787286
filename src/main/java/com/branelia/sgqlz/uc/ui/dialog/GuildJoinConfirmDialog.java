/*
 * Confirmation dialog shown before joining a guild. It shows the leader's icon, name and id,
 * level, the member count and a description. The confirm button hands the request to
 * JoinConfirmClickListener. The GuildPropRow taken from the request may be null, which only drops
 * the member limit.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class GuildJoinConfirmDialog extends ConfirmDialog {

	GuildEntry request;
	private GuildPropRow guild;

	public GuildJoinConfirmDialog(GuildEntry request) {
		super("", 0);

		this.request = request;
		this.guild = request.getPropRow();

		setButton(0, "", new JoinConfirmClickListener(
				this));
		setButton(1, "", closeClickListener);
	}

	@Override
	public View createContentView() {
		return game.inflateView(R.layout.alert_guild_join_confirm,
				contentFrame, false);
	}

	@Override
	public void onLayout() {
		// VIP leaders get a label built from their VIP level, so level 3 gives VIP3.
		if (request.getLeader().isVip()) {
			EquipViewUtil.showIcon(
					(ViewGroup) contentView.findViewById(R.id.iconLayout),
					request.getLeader(), "VIP" + request.getLeader().getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(
					(ViewGroup) contentView.findViewById(R.id.iconLayout),
					request.getLeader());
		}
		ViewUtil.setTextOfChild(contentView, R.id.name, request.getLeader().getName() + ""
				+ request.getLeader().getId().intValue() + ")");
		ViewUtil.setTextOfChild(contentView, R.id.level, "" + request.getLeader().getLevel().intValue() + "");
		// With a prop row the count reads like 12/30; without one only 12 is shown.
		ViewUtil.setTextValue((TextView) contentView.findViewById(R.id.count), request.getGuild().getMemberCount()+ (guild != null ? ("/" + guild.getMemberLimit()) : ""));
		int count = CacheManager.dictTable.getInt(1510, 2);
		// Only a positive configured value is shown as rich text; zero or below leaves the
		// description plain.
		if (count > 0) {
			ViewUtil.setRichText(dialogView.findViewById(R.id.desc), count + "", true);
		} else {
			ViewUtil.setTextValue(dialogView.findViewById(R.id.desc), "");
		}
		super.onLayout();
	}
}
