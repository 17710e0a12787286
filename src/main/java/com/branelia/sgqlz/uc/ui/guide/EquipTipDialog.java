/*
 * A guide tip whose confirm posts a PopupMenuGuideStep; unlike the tips that test a flag, it has
 * no isDone check of its own.
 */
package com.branelia.sgqlz.uc.ui.guide;

/**
 * Shown from level 28 while tutorial 22 is not done; its button starts the system menu steps,
 * which lead to the guild and mark tutorial 22.
 */
public final class EquipTipDialog extends GuideTipDialog {

	public EquipTipDialog() {
		super("家族", "主公，加入家族可以和盟友并肩作战，跟随指引看看吧！");
	}

	@Override
	protected final void onConfirm() {
		new PopupMenuGuideStep().postHide();
	}
}
