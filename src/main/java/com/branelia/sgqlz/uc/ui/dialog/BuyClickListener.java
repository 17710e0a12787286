/*
 * Handles the buy button of a LoadingState dialog. When an item and a positive count are given, it
 * compares the owned stock with the count. If there is too little, it closes the dialog and either
 * alerts with the item label or opens a ConfirmDialog3 that offers a purchase. Otherwise it starts
 * a type-1 ResourceUseTask and dismisses.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;

final class BuyClickListener implements View.OnClickListener {
    final LoadingState owner;
    private final int count;
    private final SkillProperty item;
    private final boolean autoBuy;
    private final ItemInstance stock;

    BuyClickListener(LoadingState owner,
            SkillProperty item, int count,
            ItemInstance stock, boolean autoBuy) {
        this.owner = owner;
        this.item = item;
        this.count = count;
        this.stock = stock;
        this.autoBuy = autoBuy;
    }

    @Override
    public final void onClick(View view) {
        boolean enough;
        int owned;
        // With no item or a count of zero or less, the stock check is skipped and the task starts
        // directly.
        if ((this.item != null) && (this.count > 0)) {
            // A null stock or a non-positive amount counts as zero owned. For example, count 3
            // with stock amount 2 gives owned 2, which is not enough.
            if ((this.stock != null) && (this.stock.getAmount() > 0)) {
                owned = this.stock.getAmount();
            } else {
                owned = 0;
            }
            if (owned >= this.count) {
                enough = true;
            } else {
                enough = false;
            }
            if (!enough) {
                this.owner.dismiss();
                // Without autoBuy the user only gets an alert. With autoBuy, the confirm dialog
                // receives both the required count and the owned amount.
                if (!this.autoBuy) {
                    this.owner.gameContext.alert("" + this.item.getLabel());
                    return;
                }
                ConfirmDialog3 dialog = new ConfirmDialog3(this.owner, "");
                dialog.show(this.item, this.count, owned);
                return;
            }
        }
        // The task starts before the dialog is dismissed, using the owner's text view and the flag
        // true.
        new ResourceUseTask(this.owner, 1, this.owner.textView, true, this.count, 0).start();
        this.owner.dismiss();
    }
}
