/*
 * ConfirmDialog titled with the target's area name that fills the alert_add_black_list_confirm
 * layout with the lord's icon, name, level and id. The first button dismisses the dialog and asks
 * the host to open the lord's castle; the second closes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Card of the lord of an army at a target; from it the lord's castle can be visited.
 */
public final class ArmyDetailDialog extends ConfirmDialog implements View.OnClickListener {
	private ArmyInfo info;

	public ArmyDetailDialog(ArmyInfo info, WorldObject target) {
		super(target.getAreaName(), 0);
		this.info = info;
		EquipViewUtil.showIcon((ViewGroup) contentView.findViewById(R.id.iconLayout), info);
		ViewUtil.setTextById(contentView, R.id.name, info.getName());
		ViewUtil.setTextById(contentView, R.id.level, "" + info.getLevel());
		ViewUtil.setTextById(contentView, R.id.userid, "" + info.getId());
		// The reused layout has guild and country fields that this card does not fill, so they are
		// hidden.
		ViewUtil.hideChild(contentView, R.id.guild);
		ViewUtil.hideChild(contentView, R.id.country);
		setButton(0, "主城", this);
		setButton(1, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_add_black_list_confirm);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		host.openCastle(info);
	}
}
