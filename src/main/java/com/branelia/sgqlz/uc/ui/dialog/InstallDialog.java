/*
 * Asks whether to install an update that has finished downloading. Install closes the dialog and
 * calls ApkUpdater.scheduleInstall; cancel only closes it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.ApkUpdater;
import com.branelia.sgqlz.uc.image.UpdateListener;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Offers to install the downloaded update package.
 */
public final class InstallDialog extends ConfirmDialog implements View.OnClickListener {
	final UpdateListener listener;

	public InstallDialog(UpdateListener listener) {
		super("升级", 0);
		this.listener = listener;
		ViewUtil.setTextById(contentView, R.id.desc, "新版本已下载完成，是否立即安装？");
		setButton(0, "安装", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// Dismissed before scheduling, so the dialog is gone whatever the installer shows next.
		dismiss();
		ApkUpdater.scheduleInstall();
	}
}
