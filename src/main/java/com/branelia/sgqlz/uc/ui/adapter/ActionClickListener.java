/*
 * Routes a tap on an action entry by the entry's id: two fixed ids open tabs, a third leads to a
 * shop slot, and every other id opens the action itself. For the third id it shows the tech
 * manager's current slot directly, or first starts a FetchFamilyTask that loads it.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.LevelCache;

final class ActionClickListener implements View.OnClickListener {
	final ActionAdapter adapter;
	private ArmyInfo info;

	public ActionClickListener(ActionAdapter actionadapter, ArmyInfo action) {
		this.adapter = actionadapter;
		info = action;
	}

	@Override
	public final void onClick(View paramView) {
		if (this.info.getId().intValue() == 9001)
			GameContext.get().openTab(3);
		else if (this.info.getId().intValue() == 9002)
			GameContext.get().openTab(4);
		else if (this.info.getId().intValue() == 9003) {
			// When isTechMaxed is false, only a toast asking the user to join a family is shown.
			if (LevelCache.isTechMaxed()) {
				if (SessionData.techManager.getCurrent() != null) {
					GameContext.get().showShopSlot(
							SessionData.techManager.getCurrent());
				} else {
					// No current slot yet, so the task fetches the data in the background and
					// shows the slot from its onSuccess.
					new FetchFamilyTask(adapter, (byte) 0).start2();
				}
			} else {
				GameContext.get().showToast("请先加入一个家族");
			}
		} else {
			GameContext.get().openAction(this.info);
		}
	}
}
