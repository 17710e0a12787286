/*
 * Confirm dialog for building on a fief. The constructor sets the buttons; open fills the text for
 * a building level and fief, then lays the dialog out; the confirm button starts a
 * TimedPurchaseInvoker. open must run before the confirm, since only open sets the fief.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.TimedPurchaseInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows a fief building, its effect and its price, and builds it (or its next level) on the fief.
 */
public final class BuildDialog extends ConfirmDialog implements View.OnClickListener {
	private BuildingProp prop;
	private WorldObject fief;

	public BuildDialog(BuildingProp prop) {
		super(prop.getName(), 0);
		this.prop = prop;
		// Levels above 1 read as an upgrade: level 1 gives the build label, level 2 the upgrade
		// label.
		setButton(0, prop.getLevel() > 1 ? "升级" : "建造", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	public final void open(BuildingProp prop, WorldObject fief) {
		this.prop = prop;
		this.fief = fief;
		ViewUtil.setRichTextById(contentView, R.id.desc, prop.getName() + " lv" + prop.getLevel()
				+ "<br/>" + prop.getDesc() + "<br/>效果:" + prop.getEffect() + "<br/>价格:"
				+ TextUtil.colorText(String.valueOf(prop.getPrice()), R.color.color19));
		onLayout();
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		new TimedPurchaseInvoker(prop.getBuildingId(), prop, fief.getObjectId()).start2();
	}
}
