/*
 * Notice dialog telling the player the crown feature is not open yet, with only a close button;
 * showDialog hands the work to onLayout rather than calling show.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Entry of the crown feature from an event or a level-up link; the feature is not open in this
 * client, so the dialog says so.
 */
public final class CrownDialog extends ConfirmDialog {

	public CrownDialog() {
		super("王冠", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, "该功能暂未开放");
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	public final void showDialog() {
		onLayout();
	}
}
