/*
 * Confirm dialog whose march button closes it and opens the battle of the given city; the cancel
 * button only closes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shown when the player has no troop in the city's battle yet; it offers to march there.
 */
public final class BattleEnterDialog extends ConfirmDialog implements View.OnClickListener {
	private WorldObject city;

	public BattleEnterDialog(WorldObject city) {
		super("进入战场", 0);
		this.city = city;
		ViewUtil.setRichTextById(contentView, R.id.desc, "你在该城池的战场中还没有部队，请先出征");
		setButton(0, "出征", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// Dismissed before the battle opens, so the dialog does not stay over the battle screen.
		dismiss();
		controller.openBattle(city);
	}
}
