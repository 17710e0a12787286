/*
 * Two-step recast confirm. open stores the equipment, hero and callback that the task reads, fills
 * the message and lays the dialog out. The recast button then starts an EquipRecastTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Asks before an equipment of a hero is recast; the callback runs once it is done.
 */
public final class EquipRecastDialog extends ConfirmDialog implements View.OnClickListener {
	EquipmentInfo equip;
	Army2 hero;
	Callback callback;

	public EquipRecastDialog() {
		super("重铸装备", 0);
		setButton(0, "重铸", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	public final void open(EquipmentInfo equip, Army2 hero, Callback callback) {
		this.equip = equip;
		this.hero = hero;
		this.callback = callback;
		ViewUtil.setRichTextById(contentView, R.id.desc, "确定重铸" + equip.getName() + "吗？");
		onLayout();
	}

	@Override
	public final void onClick(View v) {
		// The dialog stays open while the task runs; the task closes it only on success, so a
		// failed recast can be retried.
		new EquipRecastTask(this).start2();
	}
}
