/*
 * Notice tip. Confirming asks the UI host from GameContext to show the notice list, once the
 * dialog is dismissed.
 */
package com.branelia.sgqlz.uc.ui.guide;

import com.branelia.sgqlz.uc.core.GameContext;

/**
 * Tells of new notices; its button opens the notice list.
 */
public final class NoticeTipDialog extends GuideTipDialog {

	public NoticeTipDialog() {
		super("公告", "主公，有新的公告，请及时查看。");
	}

	@Override
	protected final void onConfirm() {
		GameContext.getUiHost().showNoticeList();
	}
}
