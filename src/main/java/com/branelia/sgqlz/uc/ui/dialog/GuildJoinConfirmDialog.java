package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.GuildJoinRequest;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class GuildJoinConfirmDialog extends ConfirmDialog {

	GuildJoinRequest request;
	private GuildPropRow guild;

	public GuildJoinConfirmDialog(GuildJoinRequest request) {
		super("", 0);

		this.request = request;
		this.guild = request.getGuildProp();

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
		if (request.getUser().isVip()) {
			EquipViewUtil.showIcon(
					(ViewGroup) contentView.findViewById(R.id.iconLayout),
					request.getUser(), "VIP" + (int) request.getUser().getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(
					(ViewGroup) contentView.findViewById(R.id.iconLayout),
					request.getUser());
		}
		ViewUtil.setTextOfChild(contentView, R.id.name, request.getUser().getNickName() + ""
				+ request.getUser().getUserId().intValue() + ")");
		ViewUtil.setTextOfChild(contentView, R.id.level, "" + request.getUser().getLevel().intValue() + "");
		ViewUtil.setTextValue((TextView) contentView.findViewById(R.id.count), request.getGuildInfo().getMemberCount()+ (guild != null ? ("/" + guild.getMaxMember()) : ""));
		int count = CacheManager.dictTable.getInt(1510, 2);
		if (count > 0) {
			ViewUtil.setRichText(dialogView.findViewById(R.id.desc), count + "", true);
		} else {
			ViewUtil.setTextValue((View)dialogView.findViewById(R.id.desc), "");
		}
		super.onLayout();
	}
}
