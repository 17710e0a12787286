/*
 * Battle result tip. Confirming first starts the invoker that marks tutorial 15 and then posts a
 * PveStep, so both follow from the same button press.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;

/**
 * The first guide of the battle result: it marks tutorial 15 and shows the tip on winning
 * campaigns.
 */
public final class StepOneGuide extends GuideTipDialog {

	public StepOneGuide() {
		super("战斗结束", "主公，战斗结束了，来看看这场战斗的收获吧。");
	}

	@Override
	protected final void onConfirm() {
		new CompleteTutorialInvoker(15).start2();
		new PveStep().postHide();
	}
}
