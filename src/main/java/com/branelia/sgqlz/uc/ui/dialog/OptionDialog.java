/*
 * Untitled two-button dialog showing the caller's message. Install gets a LogoutClickListener and
 * back gets a BackClickListener, both built with this dialog, which holds the OptionListener they
 * can reach.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Offers to install the downloaded update now or to go back; going back tells the listener.
 */
public final class OptionDialog extends ConfirmDialog {
	final OptionListener listener;

	public OptionDialog(String msg, OptionListener listener) {
		super("", 0);
		this.listener = listener;
		ViewUtil.setRichTextById(contentView, R.id.desc, msg);
		setButton(0, "安装", new LogoutClickListener(this));
		setButton(1, "返回", new BackClickListener(this));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
