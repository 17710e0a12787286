/*
 * Battle result tip. Confirming starts the invoker for tutorial 16 and then posts a PvpStep, in
 * the same order as StepOneGuide.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;

/**
 * The second guide of the battle result: it marks tutorial 16 and shows the tip on fighting
 * other players.
 */
public final class StepTwoGuide extends GuideTipDialog {

	public StepTwoGuide() {
		super("战斗结束", "主公，再接再厉，挑战更强的对手吧。");
	}

	@Override
	protected final void onConfirm() {
		new CompleteTutorialInvoker(16).start2();
		new PvpStep().postHide();
	}
}
