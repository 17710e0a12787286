/*
 * Builds the badge help text: every enabled badge from the cached table, name over description, in
 * table order. The text is placed into the content view each time the dialog is laid out.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Iterator;

/**
 * Explains the badges: each badge that can be earned, with what it takes.
 */
public final class ItemInfoDialog extends ConfirmDialog {

	public ItemInfoDialog() {
		super("徽章说明");
	}

	@Override
	protected final View createContentView() {
		return viewInflater.inflateView(R.layout.gamble_recharge_direct, this.contentFrame, false);
	}

	@Override
	public final void onLayout() {
		StringBuilder text = new StringBuilder();
		// Rebuilt on each layout, so changes to the badge table show the next time the dialog
		// opens.
		for (Iterator it = CacheManager.badgeTable.getAll().iterator(); it.hasNext();) {
			Badge badge = (Badge) it.next();
			if (!badge.isEnabled())
				continue;
			// The separator goes only between entries. For badges A and B this gives
			// "A<br>descA<br><br>B<br>descB"; with no enabled badge the text is empty.
			if (text.length() > 0)
				text.append("<br><br>");
			text.append(badge.getName()).append("<br>").append(badge.getDesc());
		}
		ViewUtil.setRichTextByName(this.dialogView.findViewById(R.id.gamble_spc), text.toString());
		// Called before super.onLayout.
		resetCloseButton();
		super.onLayout();
	}
}
