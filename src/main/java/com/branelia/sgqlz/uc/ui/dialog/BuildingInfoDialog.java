package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows what a building level is and does.
 */
public final class BuildingInfoDialog extends ConfirmDialog {

	public BuildingInfoDialog(BuildingProp building) {
		super(building.getName(), 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, building.getName() + " lv"
				+ building.getLevel() + "<br/>" + building.getDesc() + "<br/>效果:"
				+ building.getEffect());
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
