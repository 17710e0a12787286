/*
 * Confirm callback that opens the reward dialog, through the user's common config, for the Reward2
 * item it was built with.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Reward2;

final class ItemConfirmClickListener implements Callback {
    final SellResultPanel owner;
    private Reward2 item;

    public ItemConfirmClickListener(SellResultPanel owner, Reward2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onComplete() {
        CacheManager.userCommonConfig.openRewardDialog(item);
    }
}
