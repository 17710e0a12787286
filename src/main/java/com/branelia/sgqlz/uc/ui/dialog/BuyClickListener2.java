/*
 * Handles the buy button of BuyArmDialog. It dismisses the dialog first, then, if the dialog's arm
 * is open, decides whether the purchase may go ahead. When it may, it starts an UnlockTask with
 * the dialog, the arm and the booty. A failed check ends the click, in some cases after opening a
 * prompt.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.RequirementTable;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.AttributeSet3;
import com.branelia.sgqlz.uc.model.BuildingBuyCost;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.List;

final class BuyClickListener2 implements View.OnClickListener {
    final BuyArmDialog dialog;

    BuyClickListener2(BuyArmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // A closed arm ends the click after the dismiss, with no prompt.
        if (this.dialog.arm.isOpen()) {
            int mode = GameConstants.maxMode;
            BuildingProp arm = this.dialog.arm;
            StatBlock3 troopItem = this.dialog.troopItem;
            boolean canBuy;
            if (mode == GameConstants.maxMode ? !arm.isOpen() : false) {
                canBuy = false;
            } else {
                boolean flagged = arm.isFlagged();
                // Non-empty text from firstUnmetRequirement names a requirement not yet met, and
                // the purchase is blocked without a prompt.
                if (!TextUtil.isEmpty(RequirementTable.firstUnmetRequirement(arm.getId(), flagged))) {
                    canBuy = false;
                } else if (mode != GameConstants.maxMode) {
                    Reward2 reward = new Reward2();
                    for (BuildingBuyCost cost : (List<BuildingBuyCost>) CacheManager.buildingBuyCostTable.getList((long) troopItem.getValueA())) {
                        reward.addEntry(cost.getLevel(), cost.getCost(), cost.getCount());
                    }
                    List entries = reward.getVisibleEntries();
                    if (!entries.isEmpty()) {
                        if (AttributeSet3.isPrimaryResource(((ShowItem) entries.get(0)).getReserved())
                                || AttributeSet3.isResourceMaterial(((ShowItem) entries.get(0)).getReserved())) {
                            new RechargeAlert(((ShowItem) entries.get(0)).getReserved()).onLayout();
                        }
                        canBuy = false;
                    } else {
                        canBuy = true;
                    }
                } else if (SessionData.user.getCurrency() < arm.getPrice()) {
                    new NotEnoughDialog(arm.getPrice()).onLayout();
                    canBuy = false;
                } else {
                    canBuy = true;
                }
            }
            if (canBuy) {
                new UnlockTask(this.dialog, this.dialog.arm, this.dialog.booty).start2();
            }
        }
    }
}
