/*
 * Select action passed along with a hero's icon tap in HeroChooseAdapter. It copies that hero into
 * the adapter's selectedHero and never deselects. It calls goBack twice where the row tap calls it
 * once, then sends changeListener the hero's quality and coloured name followed by "上场".
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.util.TextUtil;

final class HeroSelectCallback implements Callback {

	private final Army2 hero;
	final HeroChooseAdapter adapter;

	HeroSelectCallback(HeroChooseAdapter adapter, Army2 hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public void onComplete() {
		adapter.selectedHero.copyFrom(hero);
		if (adapter.selectListener != null) {
			adapter.selectListener.onComplete();
		}
		GameContext.getContext().goBack();
		GameContext.getContext().goBack();
		if (adapter.changeListener != null) {
			String result = "";
			if (hero != null) {
				result = hero.getQualityName() + " " + TextUtil.coloredName(hero.getName(), hero.getQuality())
						+ "  上场";
			}
			adapter.changeListener.onResult(result);
		}
	}
}
