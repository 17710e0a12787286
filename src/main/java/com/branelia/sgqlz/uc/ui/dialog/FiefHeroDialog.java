/*
 * Read-only dialog titled with the hero's name and showing only a close button; its body joins
 * level, total attack, defense and command with <br/> so each value gets its own line in the
 * rich-text view.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Shows the hero that leads a troop of the fief: its level and fighting values.
 */
public final class FiefHeroDialog extends ConfirmDialog {

	public FiefHeroDialog(Equipment hero) {
		super(hero.getName(), 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, hero.getName() + " lv" + hero.getLevel()
				+ "<br/>攻击:" + hero.getTotalAttack() + "<br/>防御:" + hero.getDefense()
				+ "<br/>统帅:" + hero.getCommand());
		resetCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
