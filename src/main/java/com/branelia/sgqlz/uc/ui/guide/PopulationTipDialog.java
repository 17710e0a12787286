/*
 * Population tip. Confirming starts a CompleteTutorialInvoker for tutorial 2 through start2, so
 * the tutorial is marked only when the player presses the button.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;

/**
 * Shown once while a building is pending; its button marks tutorial 2, which BuildingTipDialog
 * reads.
 */
public final class PopulationTipDialog extends GuideTipDialog {

	public PopulationTipDialog() {
		super("人口", "主公，建筑完成后人口会增加，记得及时升级建筑。");
	}

	@Override
	protected final void onConfirm() {
		new CompleteTutorialInvoker(2).start2();
	}
}
