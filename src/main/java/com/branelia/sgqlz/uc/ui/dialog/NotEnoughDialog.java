/*
 * Shown when gold falls short. The prompt names the amount needed in a warning color. Recharge
 * closes the dialog and opens the recharge page, and close only closes.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tells the player that the gold needed falls short and offers the recharge page.
 */
public final class NotEnoughDialog extends ConfirmDialog implements View.OnClickListener {

	public NotEnoughDialog(int amount) {
		super("", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, "元宝不足，需要"
				+ TextUtil.colorText("" + amount, R.color.k7_color8) + "元宝，请前往充值!");
		setButton(0, "充值", this);
		setButton(1, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// Dismissed first so the dialog does not stay over the recharge page.
		dismiss();
		game.openRecharge();
	}
}
