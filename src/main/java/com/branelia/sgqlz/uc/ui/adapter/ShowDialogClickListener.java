/*
 * On each click, notifies the owning RewardCardAdapter's changeListener if it is set, then asks
 * GameContext to show the stored ArmyInfo, so the callback always runs first.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class ShowDialogClickListener implements View.OnClickListener {
    final RewardCardAdapter owner;
    private final ArmyInfo target;

    ShowDialogClickListener(RewardCardAdapter owner, ArmyInfo entity) {
        this.owner = owner;
        this.target = entity;
    }

    public void onClick(View v) {
        if (owner.changeListener!=null){
            owner.changeListener.onComplete();
        }
        GameContext.getInstance().showArmyInfo(this.target);
    }
}
