/*
 * On click, starts a DelFavoriteFiefInvoker through start2 for the stored world object's id, with
 * the owning RewardAdapter's listener as its callback.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.task.DelFavoriteFiefInvoker;

final class RewardDetailClickListener implements View.OnClickListener {
    final RewardAdapter owner;
    private WorldObject good;

    public RewardDetailClickListener(RewardAdapter rewardAdapter, WorldObject worldObject) {
        this.owner = rewardAdapter;
        this.good = worldObject;
    }

    public void onClick(View v) {
        new DelFavoriteFiefInvoker(good.getObjectId(), owner.listener).start2();
    }
}
