package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.config.CacheManager;

final class BuyCallback implements Callback {
    final BuyInvoker owner;
    BuyCallback(BuyInvoker owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // The reward dialog opens only when the shown reward is not empty.
        if (!owner.shown.isZero())
            CacheManager.userCommonConfig.openRewardDialog(owner.shown);
    }
}
