/*
 * Rules dialog for the peak battlefield. It loads its rich text from the UI text table with the
 * fixed id 801, shows it in the scrolling layout, and offers only a close button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Guide of the arena (巅峰战场): its rule text from the UI text table.
 */
public final class GuideDialog extends ConfirmDialog {

	public GuideDialog() {
		super("巅峰战场规则说明", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, CacheManager.propUiTextTable.loadFile(801));
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}
}
