/*
 * Quest tip. Confirming posts a RedBuildingGuideStep after the button listener has dismissed the
 * dialog.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Shown at levels 22 and 40 while tutorial 1 is not done; its button leads to the red building.
 */
public final class QuestIntroDialog extends GuideTipDialog {

	public QuestIntroDialog() {
		super("新的任务", "主公，红楼已经开放，去招揽天下名将吧！");
	}

	@Override
	protected final void onConfirm() {
		new RedBuildingGuideStep().postHide();
	}
}
