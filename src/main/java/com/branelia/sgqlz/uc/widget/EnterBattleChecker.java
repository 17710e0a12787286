/*
 * Static helpers that fill a fief's pre-battle layout rows by child id through ViewUtil, and
 * answer two checks: the holy city type and the attack cooldown. Each helper returns quietly on a
 * null layout, and also on a null fief where it needs one.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.model.ShopStats;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Checks and view rows used before entering a battle at a fief: the fief's area, troops, battle
 * state and production, whether a holy city is in a given state, and the attack cooldown.
 */
public final class EnterBattleChecker {

	/**
	 * Area and troops of the fief.
	 */
	public static void fillFiefInfo(View layout, WorldObject fief) {
		if (layout == null || fief == null)
			return;
		ViewUtil.setTextOfChild(layout, R.id.area, fief.getAreaName());
		ViewUtil.setTextOfChild(layout, R.id.troop, Integer.valueOf(fief.getTotalTroops()));
	}

	/**
	 * The battle going on at the fief; the row is hidden when there is none.
	 */
	public static void fillBattleInfo(View layout, WorldObjectInfo battle, Callback dismissListener) {
		if (layout == null)
			return;
		View row = layout.findViewById(R.id.battleInfo);
		// With no battle the row is hidden; a later call with a battle shows the row again, so the
		// same row is reused.
		if (battle == null) {
			ViewUtil.hide(row);
			return;
		}
		ViewUtil.show(row);
		ViewUtil.setTextValue(row, battle.getName());
	}

	/**
	 * What the fief produces and, when a speed-up is running, its label.
	 */
	public static void fillProduct(WorldObject fief, View layout, ShopStats speedUp, ArmyInfo2 owner) {
		if (layout == null || fief == null)
			return;
		// The name shown depends on the fief's resource level, which is passed back into
		// getResourceNameOrMain.
		ViewUtil.setTextOfChild(layout, R.id.product, fief.getResourceNameOrMain(fief.getResourceLevel()));
		// A null speedUp hides the speed-up label rather than clearing it, so a label from an
		// earlier fief stays out of sight.
		if (speedUp != null) {
			ViewUtil.showChild(layout, R.id.speedUp);
			ViewUtil.setTextOfChild(layout, R.id.speedUp, speedUp.getLabel());
		} else {
			ViewUtil.hideChild(layout, R.id.speedUp);
		}
	}

	/**
	 * Whether the holy city is of the given type; a missing city is not.
	 */
	public static boolean checkState(CityGeoInfo cityInfo, int type) {
		return cityInfo != null && cityInfo.getType() == type;
	}

	/**
	 * Seconds before the target can be attacked again, 0 when there is no cooldown.
	 */
	public static int getCooldown(RankList2 detail) {
		// A null detail and a null value both count as no cooldown.
		if (detail == null || detail.getTypeValue() == null)
			return 0;
		// Negative values are clamped, so -5 gives 0 and 30 gives 30.
		return Math.max(detail.getTypeValue().intValue(), 0);
	}
}
