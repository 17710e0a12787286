/*
 * Confirm dialog for a building level, filled in full by its constructor. Confirming closes it and
 * buys the level through a PurchaseInvoker, with no fief involved.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.task.PurchaseInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows what a building level is and does, and buys it (or upgrades the building to it).
 */
public final class BuildingInfoDialog extends ConfirmDialog implements View.OnClickListener {
	private BuildingProp building;

	public BuildingInfoDialog(BuildingProp building) {
		super(building.getName(), 0);
		this.building = building;
		ViewUtil.setRichTextById(contentView, R.id.desc, building.getName() + " lv"
				+ building.getLevel() + "<br/>" + building.getDesc() + "<br/>效果:"
				+ building.getEffect());
		// The label follows the level: level 1 shows the build label, any higher level the upgrade
		// label.
		setButton(0, building.getLevel() > 1 ? "升级" : "建造", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// Closed before the purchase starts, so the dialog is gone whatever the outcome.
		dismiss();
		new PurchaseInvoker(building.getBuildingId(), building).start2();
	}
}
