/*
 * Untitled notice that an item was used. The single confirm button is an ItemUseClickListener
 * built with this dialog and the result, and that listener decides what follows.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Tells that an item was used; its button opens what the use gave, when it gave anything.
 */
public final class ItemUseDialog extends ConfirmDialog {

	public ItemUseDialog(String itemName, Reward2 result) {
		super("", 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, "成功使用" + itemName);
		setButton(0, "确定", new ItemUseClickListener(this, result));
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
