/*
 * Generic help dialog titled help. It loads the rich text for the given id from the UI text table
 * into a scrolling layout and has a single close button. GuideDialog does the same with a fixed
 * id.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows one help text of the UI text table in a scrolling frame.
 */
public final class HelpDialog extends ConfirmDialog {

	public HelpDialog(int textId) {
		super("帮助", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc,
				CacheManager.propUiTextTable.loadFile(textId));
		setButton(0, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}
}
