/*
 * Asks whether to retry a download of the update that broke off. Both buttons share one click
 * handler. It closes the dialog first, then either starts a new ApkUpdater with the same listener
 * or reports the failure to the listener through onError.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.ApkUpdater;
import com.branelia.sgqlz.uc.image.UpdateListener;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shown when the update download broke off; retrying starts the download again with the same
 * progress listener, cancelling reports the error to it.
 */
public final class RetryDialog extends ConfirmDialog implements View.OnClickListener {
	final UpdateListener listener;
	private View retryButton;

	public RetryDialog(UpdateListener listener) {
		super("升级", 0);
		this.listener = listener;
		ViewUtil.setTextById(contentView, R.id.desc, "下载中断，是否重试？");
		// The returned view is kept so that onClick can tell the retry button from cancel.
		retryButton = setButton(0, "重试", this);
		setButton(1, "取消", this);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		if (v == retryButton)
			new ApkUpdater(listener).download();
		else
			listener.onError();
	}
}
