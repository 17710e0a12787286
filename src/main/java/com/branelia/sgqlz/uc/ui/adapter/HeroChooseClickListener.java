/*
 * Row tap handler for HeroChooseAdapter that toggles the shared selection: tapping the selected
 * hero resets it, and tapping another copies that hero in. It then calls selectListener, goes back
 * one screen and sends changeListener the hero's quality and coloured name, followed by "上场" for a
 * pick or "卸下" for a removal.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.util.TextUtil;

final class HeroChooseClickListener implements View.OnClickListener {
	private Army2 hero;
	final HeroChooseAdapter adapter;

	public HeroChooseClickListener(HeroChooseAdapter adapter, Army2 hero) {
		this.adapter = adapter;
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the adapter has no selection slot.
		if (adapter.selectedHero == null) {
			return;
		}
		boolean select = true;
		// Heroes are matched by id, not by reference.
		if (adapter.selectedHero.getHeroId() == hero.getHeroId()) {
			adapter.selectedHero.reset();
			select = false;
		} else {
			adapter.selectedHero.copyFrom(hero);
		}
		if (adapter.selectListener != null) {
			adapter.selectListener.onComplete();
		}
		GameContext.getContext().goBack();
		if (adapter.changeListener != null) {
			String result = "";
			if (hero != null) {
				result = hero.getQualityName() + " " + TextUtil.coloredName(hero.getName(),
						hero.getQuality()) + "  ";
				if (select) {
					result += "上场";
				} else {
					result += "卸下";
				}
			}
			adapter.changeListener.onResult(result);
		}
	}
}
