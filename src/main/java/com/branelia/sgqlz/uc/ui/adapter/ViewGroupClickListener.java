/*
 * Handles clicks only when the clicked view is a ViewGroup; clicks on any other view type do
 * nothing. On a valid click it first notifies the owning RewardCardAdapter's changeListener, if
 * set. It then opens a RewardDialog with the fixed first argument 3 and the stored entry's id.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.dialog.RewardDialog;

final class ViewGroupClickListener implements View.OnClickListener {
    final RewardCardAdapter owner;
    private RewardEntry2 good;

    public ViewGroupClickListener(RewardCardAdapter rewardCardAdapter, RewardEntry2 rewardEntry2) {
        this.owner = rewardCardAdapter;
        this.good = rewardEntry2;
    }

    public void onClick(View v) {
        if (v instanceof ViewGroup) {
            if (owner.changeListener!=null){
                owner.changeListener.onComplete();
            }
            new RewardDialog(3, good.getId()).show();
        }
    }
}
