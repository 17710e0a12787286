package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.HeroRefreshResponse;
import com.branelia.sgqlz.uc.sound.SoundEffects;

/**
 * Base for recruit actions: the background step sends queryBlessing with the recruit id. The
 * success step plays the recruit sound, shows the returned reward, then calls the subclass hook
 * onRecruited.
 */
public abstract class RecruitBaseTask extends AsyncInvoker {
	protected int recruitId;
	protected HeroRefreshResponse result;

	public RecruitBaseTask(int recruitId) {
		this.recruitId = recruitId;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		result = ServerApi.getInstance().queryBlessing(
				recruitId);
	}

	@Override
	protected final void onSuccess() {
		SoundEffects.playRaw(R.raw.sfx_recruit);
		game.showReward(result.getReward());
		// The hook runs last, after the sound and the reward display.
		onRecruited();
	}

	protected abstract void onRecruited();
}
