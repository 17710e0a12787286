/*
 * Asks before buying an equipment. On confirm it either starts a BuyEquipmentTask, which closes
 * the dialog once done, or, when the gold falls short, swaps the dialog for a NotEnoughDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Asks before an equipment is bought at its template's price; without the gold it offers the
 * recharge instead.
 */
public final class BuyEquipmentConfirmDialog extends ConfirmDialog implements View.OnClickListener {
	final EquipmentInfo equipment;

	public BuyEquipmentConfirmDialog(EquipmentInfo equipment) {
		super("购买装备", 0);
		this.equipment = equipment;
		ViewUtil.setRichTextById(contentView, R.id.desc, "确定花费"
				+ TextUtil.colorText(String.valueOf(equipment.getTemplate().getPrice()), R.color.color19)
				+ "元宝购买" + equipment.getName() + "吗？");
		setButton(0, "购买", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		int price = equipment.getTemplate().getPrice();
		// The money is checked at the tap, not when the dialog was made. An equal amount is
		// enough: 100 against a price of 100 buys.
		if (SessionData.user.getMoney() < price) {
			dismiss();
			new NotEnoughDialog(price).onLayout();
			return;
		}
		// The dialog stays open while the purchase runs; the task dismisses it only on success.
		new BuyEquipmentTask(this).start2();
	}
}
