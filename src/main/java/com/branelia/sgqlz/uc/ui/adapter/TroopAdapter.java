/*
 * Binds ItemTemplate troops into arm_training_item rows and decides each row's button. The button
 * is hidden when no recruit building is found. It reads "招募" with a RecruitClickListener when the
 * troop id is among the city's arm ids, and "解锁" with an UnlockClickListener otherwise. The
 * adapter is also the Callback handed to the unlock dialog, and its onComplete rebinds every row
 * so that an unlocked troop switches to recruiting.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.StatBlock3;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

/**
 * Troop types of the recruit camp: an unlocked troop can be recruited, a locked one unlocked.
 * Unlocking redraws the list.
 */
public final class TroopAdapter extends BaseListAdapter implements Callback {

	@Override
	public final int getLayoutId() {
		return R.layout.arm_training_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ItemTemplate troop = (ItemTemplate) item;
		ViewUtil.setTextOfChild(view, R.id.name, troop.getName());
		ViewUtil.setTextOfChild(view, R.id.desc, troop.getGroup());
		// The count is the number of units of this troop type across the player's fiefs, read from
		// SessionData at bind time.
		ViewUtil.setTextOfChild(view, R.id.count, "" + SessionData.fiefList.getUnitCountByType(troop.getId()));
		ViewUtil.setBackgroundById(view, R.id.armicon, troop.getTag());
		// The portrait is loaded at a size of 80 by 80 times GameContext.scale.
		new SizedBackgroundLoader(troop.getIcon(), view.findViewById(R.id.icon),
				80 * GameContext.scale, 80 * GameContext.scale);
		// This list never shows the draft cooldown views of the shared layout.
		ViewUtil.hideChild(view, R.id.draftCd);
		ViewUtil.hideChild(view, R.id.draftCdDesc);

		View button = view.findViewById(R.id.buyBtn);
		BuildingProp building = getBuilding(troop);
		// Without a building, neither recruiting nor unlocking has a target, so the button is
		// hidden.
		if (building == null) {
			ViewUtil.hide(button);
			return;
		}
		ViewUtil.show(button);
		if (SessionData.cityInfo.getArmIds().contains(troop.getId())) {
			ViewUtil.hideChild(view, R.id.blackIcon);
			ViewUtil.setTextValue(button, "招募");
			button.setOnClickListener(new RecruitClickListener(building, troop));
		} else {
			ViewUtil.showChild(view, R.id.blackIcon);
			ViewUtil.setTextValue(button, "解锁");
			button.setOnClickListener(new UnlockClickListener(this, building, troop));
		}
	}

	/**
	 * The recruit building of the troop, from its first stat entry; null when it has none.
	 */
	private static BuildingProp getBuilding(ItemTemplate troop) {
		// Only the first entry counts; its valueA is the key of the building in buildingPropTable.
		List troopStats = CacheManager.manorDraftTable.getList(troop.getId());
		if (ListUtil.isEmpty(troopStats)) {
			return null;
		}
		try {
			return (BuildingProp) CacheManager.buildingPropTable.get(
					Integer.valueOf(((StatBlock3) troopStats.get(0)).getValueA()));
		} catch (GameException e) {
			return null;
		}
	}

	@Override
	public final void onComplete() {
		notifyDataSetChanged();
	}
}
