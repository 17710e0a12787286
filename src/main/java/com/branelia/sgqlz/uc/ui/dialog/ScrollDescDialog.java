/*
 * Confirm dialog with a single close button that shows caller-supplied rich text in a scrolling
 * description layout.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class ScrollDescDialog extends ConfirmDialog {
	private String desc;
	private TextView descView;

	public ScrollDescDialog(String title, String desc) {
		super(title, 0);
		this.desc = desc;
		// The desc view is looked up here, so contentView must already be built by the super
		// constructor. onLayout later fills the view with desc.
		this.descView = ((TextView) this.contentView
				.findViewById(R.id.desc));
		setButton(0, "关闭", this.closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc,
				contentFrame, false);
	}

	@Override
	public final void onLayout() {
		super.onLayout();
		ViewUtil.setRichTextByName(this.descView, this.desc);
	}
}
