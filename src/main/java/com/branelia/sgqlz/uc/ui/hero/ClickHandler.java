/*
 * Throttled click handler whose action depends on mode: -1 and any positive mode clear the battle
 * state and open the battle detail, positive modes saving the expedition in between; every other
 * mode opens a VIP failure dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.ui.dialog.VipFailDialog;
import com.branelia.sgqlz.uc.util.ConfigValues;
import com.branelia.sgqlz.uc.widget.ThrottledClickListener;

final class ClickHandler extends ThrottledClickListener {
	final BattleView owner;
	private final int mode;

	ClickHandler(BattleView paramBattleView, int paramInt) {
		owner = paramBattleView;
		mode = paramInt;
	}

	@Override
	public final void onThrottledClick(View paramView) {
		System.gc();
		// Both detail branches do nothing unless owner.ready is set.
		if (mode == -1) {
			if (owner.ready) {
				owner.clearBattleState();
				owner.openBattleDetail();
			}
		} else if (mode > 0) {
			if (owner.ready) {
				owner.clearBattleState();
				SessionData.expedition.save();
				owner.openBattleDetail();
			}
		} else {
			// Reached for mode 0 or below -1; the dialog kind comes from the VIP table row whose
			// id is config slot A.
			BuildingConfig2 localBuildingConfig2 = CacheManager.vipTable
					.findById(ConfigValues.getConfigSlotA());
			new VipFailDialog(localBuildingConfig2.getKind(), true).onLayout();
		}
	}
}
