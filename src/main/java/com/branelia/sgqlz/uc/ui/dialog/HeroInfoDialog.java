/*
 * Two read-only hero dialogs that share one layout and a single close button. The first builds
 * quality (highlighted), star level and stage lines from a HeroInfoBase and takes its title from
 * the caller. The second uses a SkillProperty's label as the title and its money text as the body.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.HeroInfoBase;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * What a hero is: for a hero offered in an exchange its quality, stars and stage; for a hero of a
 * ranking its name and description.
 */
public final class HeroInfoDialog extends ConfirmDialog {

	public HeroInfoDialog(HeroInfoBase hero, String heroName) {
		super(heroName, 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, "品质："
				+ TextUtil.colorText(hero.getQualityName(), R.color.k7_color5) + "<br/>星级："
				+ hero.getStarLevel() + "<br/>阶段：" + hero.getStage());
		setButton(0, "关闭", closeClickListener);
	}

	/**
	 * The body is the money text exactly as given, with no lines or colors added.
	 */
	public HeroInfoDialog(SkillProperty hero) {
		super(hero.getLabel(), 0);
		ViewUtil.setRichTextById(contentView, R.id.desc, hero.getMoneyText());
		setButton(0, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
