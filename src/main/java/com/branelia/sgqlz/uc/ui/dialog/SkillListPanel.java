/*
 * A titled dialog on the show item layout with only a close button; this class adds no rows of its
 * own.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * A panel of skill entries under a title. Its rows close it and replay the battle of a skill,
 * show a skill's detail, or use a skill book on a player.
 */
public final class SkillListPanel extends ConfirmDialog {

	public SkillListPanel(String title) {
		super(title, 0);
		setButton(0, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_showitem, contentFrame, false);
	}
}
