/*
 * Buy-button handler for EquipmentBuyDialog: it checks the charge level first, then affordability,
 * and only then starts the server purchase.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class EquipmentBuyClickListener implements android.view.View.OnClickListener {
	final EquipmentBuyDialog dialog;

	EquipmentBuyClickListener(EquipmentBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
        // A player whose charge is below the goods' limit is sent to NeedVipDialog instead, and
        // this dialog closes.
        if(SessionData.user.getCharge() < dialog.goods.getLimit()){
            dialog.dismiss();
            new NeedVipDialog(dialog.goods).onLayout();
            return;
        }
		if (dialog.priceInfo.canAfford(dialog.discountRate)) {
			new EquipmentBuyTask(dialog).start2();
		} else {
            // When funds are short, real-money prices open NotEnoughDialog with the discounted
            // price; other prices only raise a fixed alert.
            if(dialog.priceInfo.isRmbPayment()){
                new NotEnoughDialog(dialog.getPrice()).onLayout();
                dialog.dismiss();
            }else {
                dialog.game.alert("\u4f60\u7684\u91d1\u94b1\u4e0d\u8db3");
            }
		}
	}
}
