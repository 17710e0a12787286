/*
 * Breaks down the heroes assigned to a list of armies and shows what the breakdown returned. The
 * background step collects the hero ids, sends them to the server in one request, drops those
 * heroes from the session and clears them from their armies. The success step plays a sound, runs
 * the callback, then shows the reward.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.HeroDetailResponse;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;

import java.util.ArrayList;
import java.util.List;

public final class BreakGeneralTask extends AsyncInvoker {
	private Callback callback;
	/**
	 * Expected to hold Army2 objects; both loops cast it that way.
	 */
	protected List items;
	protected HeroDetailResponse result;

	public BreakGeneralTask(List items, Callback callback) {
		this.items = items;
		this.callback = callback;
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
		List ids = new ArrayList();
		if (items != null && !items.isEmpty()) {
			for (Army2 army : (List<Army2>) items) {
				// Ids of zero or less mean no hero, so they are not sent. For example, armies with
				// ids 5, 0 and 9 give [5, 9].
				if (army.getHeroId() > 0L) {
					ids.add(Long.valueOf(army.getHeroId()));
				}
			}
		}
		result = ServerApi.getInstance().queryPriceTrend(ids);
		// Runs only after the server call returns without throwing, so the local roster changes
		// only once the request has succeeded.
		SessionData.heroes.removeHeroes(ids);
		for (Army2 army : (List<Army2>) items)
			if (ids.contains(Long.valueOf(army.getHeroId()))) {
				// Resets each army whose hero was just broken down, so it no longer points at a
				// removed hero.
				army.setHeroId(0L);
			}
	}

	@Override
	protected final void onSuccess() {
		SoundEffects.playRaw(R.raw.sfx_break);
		if (callback != null) {
			callback.onComplete();
		}
		Reward2 reward = result.getHero();
		// An empty reward still reaches showReward below; it only adds a "nothing gained" notice
		// instead of a title.
		if (reward.isZero()) {
			game.showAskCancelable(
					"",
					"分解将领成功，可惜你什么也没得到。再接再厉，下次会好运", null, false);
		} else {
			reward.setTitle("将领分解成功");
		}
		game.showReward(reward);
	}
}
