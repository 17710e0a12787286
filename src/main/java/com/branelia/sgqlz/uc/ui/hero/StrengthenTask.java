/*
 * Async task that sends one strengthen request for a hero with a chosen material and copies the
 * returned hero info back into the hero. On success it updates the host window from the hero's new
 * level and stage. The level before the request is recorded at construction.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.message.HeroFavourResponse;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.PropHeroFavour;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class StrengthenTask extends AsyncInvoker {
	private Army2 hero;
	private PropHeroFavour material;
	private int prevLevel;
	private HeroFavourResponse result;
	final HeroPatronizeWindow host;

	public StrengthenTask(HeroPatronizeWindow host, Army2 hero,
			PropHeroFavour material) {
		this.host = host;
		this.hero = hero;
		prevLevel = levelOf(hero);
		this.material = material;
	}

	// A hero without level info counts as level 0
	static int levelOf(Army2 hero) {
		return hero.getLevelInfo() == null ? 0 : hero.getLevelInfo().getLevel();
	}

	protected String getLoadingText() {
		return "宠幸" + hero.getNameWithLevel();
	}

	protected String getFailText() {
		return "宠幸失败";
	}

	protected void loadInBackground() throws GameException {
		result = ServerApi.getInstance().queryBattleRecord(hero.getHeroId(),
				material.getId());
		hero.fromMessage(result.getHeroInfo());
	}

	protected void onSuccess() {
		SoundEffects.playRaw(R.raw.sfx_strengthening);
		int currentLevel = levelOf(hero);
		// Finds the slot whose tag is this exact material object (a reference comparison) and
		// redraws only that slot.
		for (int i = 0; i < host.slots.length; ++i) {
			if (material == host.slots[i].getTag()) {
				HeroPatronizeWindow.updateSlotView(host, host.getCurrentHero(),
						host.slots[i]);
				break;
			}
		}

		// Progress is redrawn unless the level is 0 or 100; level 0, which a hero without level
		// info also gets, takes the stage-advance path below.
		if ((currentLevel != 0) && (currentLevel != 100))
			HeroPatronizeWindow.updateProgress(host);
		host.currentState = hero.getStage();
		if (currentLevel == 0) {
			HeroPatronizeWindow.onStageAdvanced(host);
			// At stage 17, a nonzero bonus rate is shown only while the host is not busy.
			if (host.currentState == 17) {
				if ((!(host.busy)) && (hero != null)) {
					int bonus = hero.getBonusRate();
					if (bonus != 0)
						HeroPatronizeWindow.showBonus(host, bonus);
				}
			}
		} else {
			host.refreshPanel();
		}
	}
}
