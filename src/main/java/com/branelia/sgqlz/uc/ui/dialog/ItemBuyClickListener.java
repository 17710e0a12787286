/*
 * Buy-button handler for ItemBuyDialog: it checks the charge level against the shop limit, rejects
 * a non-positive amount, and then either starts ItemBuyTask or reports a lack of funds.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class ItemBuyClickListener implements android.view.View.OnClickListener {
	final ItemBuyDialog dialog;

	ItemBuyClickListener(ItemBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
        if(SessionData.user.getCharge() < dialog.context.getLimit()){
            dialog.dismiss();
            new NeedVipDialog(dialog.context).onLayout();
            return;
        }

		int amount = dialog.getAmount();
		// A non-positive parsed amount raises an alert and stops before any affordability check.
		if (amount <= 0) {
            dialog.game.alert("");
			return;
		}
		if (dialog.goods.canAfford(dialog.discountRate, amount)) {
			new ItemBuyTask(dialog).start2();
		}else{
            if(dialog.goods.hasRmbPrice()){
                // NotEnoughDialog gets the total cost; for example, 3 units at a unitPrice of 50
                // gives 150.
                new NotEnoughDialog(amount * dialog.unitPrice).onLayout();
                dialog.dismiss();
            }else{
                dialog.game.alert("\u4f60\u7684\u91d1\u94b1\u4e0d\u8db3");
            }
		}
	}
}
