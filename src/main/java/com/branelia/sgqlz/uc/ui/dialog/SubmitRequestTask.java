/*
 * Level-gated action that, when executed, starts a ReviveSoulTask with the dialog's boss and arm
 * ids and the dialog's amount at that moment.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.LevelGatedAction;
import com.branelia.sgqlz.uc.task.ReviveSoulTask;

final class SubmitRequestTask extends LevelGatedAction {
	final ReviveDialog owner;

	SubmitRequestTask(ReviveDialog owner, int guideId) {
		super(guideId);
		this.owner = owner;
	}

	@Override
	public final void execute() {
		new ReviveSoulTask(2, owner.bossInfo.getId(), null,
				owner.armInfo.getId(), owner.currentAmount).start2();
	}
}
