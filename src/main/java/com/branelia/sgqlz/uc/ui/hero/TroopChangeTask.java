/*
 * Sends a fief's line-up after one hero slot changed, then updates the panel. The background step
 * builds the team list from the panel's heroSlots, with the slot at index blanked when it is a
 * removal. It sends that list with the fief's object id through deleteMails. onSuccess shows the
 * change tip, blanks the slot for a removal and refreshes the panel. SlotSelectCallback starts
 * this task with onStage true.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.List;

/**
 * Sends a fief's new hero line-up after one slot was filled (onStage) or emptied. The slot is
 * emptied on the panel only once the server has accepted the change.
 */
final class TroopChangeTask extends AsyncInvoker {
	final FiefTroopPanel panel;
	private final boolean onStage;
	private final int index;

	TroopChangeTask(FiefTroopPanel panel, boolean onStage, int index) {
		this.panel = panel;
		this.onStage = onStage;
		this.index = index;
	}

	@Override
	protected final String getLoadingText() {
		return "请稍候";
	}

	@Override
	protected final String getFailText() {
		return "部队调整失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Keeps the current slot so it can be put back after the list is built.
		Army2 slot = panel.heroSlots[index];
		// The line-up sent for a removal leaves the slot out.
		if (!onStage)
			panel.heroSlots[index] = Army2.create();
		List team;
		try {
			// For a removal of slot 2 the list is built with a fresh Army2 there, so the sent
			// line-up leaves that hero out.
			team = panel.buildHeroTeamList();
		} finally {
			// The kept slot is restored even when building the list throws, so a failed change
			// leaves the panel's slots as they were.
			panel.heroSlots[index] = slot;
		}
		ServerApi.getInstance().deleteMails(panel.fief.getObjectId(), team);
	}

	@Override
	protected final void onSuccess() {
		FiefTroopPanel.showTroopChangeTip(panel, onStage, index);
		// A placement keeps the picked hero in its slot, and only a removal blanks it here.
		if (!onStage)
			panel.heroSlots[index] = Army2.create();
		panel.refresh();
	}
}
