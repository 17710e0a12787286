/*
 * Binds Army2 team slots into hero_list_item rows, switching each row between an empty-slot look
 * and a hero look.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * The hero slots of a team: each filled slot shows its hero, an empty slot only says so.
 */
public final class TeamItemListAdapter extends BaseListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.hero_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Army2 slot = (Army2) item;
		// A null slot and a slot without a hero are shown alike, and the early return skips every
		// hero lookup.
		if (slot == null || !slot.hasHero()) {
			ViewUtil.hideChild(view, R.id.iconLayout);
			// The text fields are reset as well, because a reused row may still show an earlier
			// hero.
			ViewUtil.setTextOfChild(view, R.id.heroName, "空");
			ViewUtil.setTextOfChild(view, R.id.heroLevel, "");
			ViewUtil.setTextOfChild(view, R.id.heroAbility, "");
			return;
		}
		// Shows again the icon that an earlier empty slot may have hidden on this reused row.
		ViewUtil.showChild(view, R.id.iconLayout);
		EquipViewUtil.setHeroIcon(view.findViewById(R.id.iconLayout), slot);
		ViewUtil.setTextOfChild(view, R.id.heroName, slot.getName());
		ViewUtil.setTextOfChild(view, R.id.heroLevel, "Lv" + slot.getLevel());
		// The power figure is computed on each bind through computePower.
		ViewUtil.setTextOfChild(view, R.id.heroAbility, "总战力：" + slot.computePower());
	}
}
