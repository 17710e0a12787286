/*
 * Tap-to-close message popup with up to four text sections. The constructor creates a PopupDialog
 * whose completion callback dismisses this dialog and makes the whole alert view close it on
 * click. onLayout fills the sections and then shows it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ResultDialog extends BaseDialog {
	private String title, body, extension, notice;
	private View view;

	public ResultDialog(String title, String body, String extension,
			String notice) {
		// 点击任意位置关闭: a tap inside or outside the window closes it
		super(true);
		dialog = new PopupDialog(game.getActivity(), new AlertCommonDismissListener(this));
		this.title = title;
		this.body = body;
		this.extension = extension;
		this.notice = notice;
		view = game.getViewAt(R.layout.alert_common);
		view.setOnClickListener(closeListener);
	}

	public void populate() {
		// Each blank section is hidden together with its spacer so no empty gap remains; the
		// notice section has no spacer.
		if (!TextUtil.isBlank(title))
			ViewUtil.setTextById(view, R.id.title, title);
		else {
			ViewUtil.hideChild(view, R.id.title);
			ViewUtil.hideChild(view, R.id.titleGap);
		}
		if (!TextUtil.isBlank(body))
			ViewUtil.setTextById(view, R.id.body, body);
		else {
			ViewUtil.hideChild(view, R.id.body);
			ViewUtil.hideChild(view, R.id.bodyGap);
		}
		if (!TextUtil.isBlank(extension))
			ViewUtil.setTextById(view, R.id.extension, extension);
		else {
			ViewUtil.hideChild(view, R.id.extension);
			ViewUtil.hideChild(view, R.id.extensionGap);
		}
		if (!TextUtil.isBlank(notice))
			ViewUtil.setTextById(view, R.id.notice, notice);
		else
			ViewUtil.hideChild(view, R.id.notice);

		// The view is attached only after every section has been set or hidden.
		super.setContentView(view);
	}

	/** Opened, the dialog fills its view and shows it. */
	@Override
	public void onLayout() {
		populate();
		show();
	}
}
