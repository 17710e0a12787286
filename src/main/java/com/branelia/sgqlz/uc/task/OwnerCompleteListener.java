/*
 * Callback that, on completion, opens the reward dialog for its owning ClaimRewardTask's reward,
 * unless that reward is zero.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.Callback;

final class OwnerCompleteListener implements Callback {
	final ClaimRewardTask owner;

	OwnerCompleteListener(ClaimRewardTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onComplete() {
		if (!owner.reward.isZero())
			CacheManager.userCommonConfig.openRewardDialog(owner.reward);
	}
}
