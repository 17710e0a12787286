/*
 * Shows one skill and offers the action that fits how the panel was opened. The two-argument
 * constructor shows the slot's own skill with a forget button. The four-argument one shows the
 * given skill with a learn or upgrade button when one is allowed. onClick picks the task: no given
 * skill means forget, a bound slot means upgrade, and an empty slot means learn. refresh redraws
 * the text and tells pageContext when one was given.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.database.DataSetObserver;
import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * One skill slot of a hero. Opened on a learned skill it offers to forget it; opened with a skill
 * from the skill list it learns that skill into an empty slot, or upgrades the slot's own skill.
 */
public final class SkillPanel extends ConfirmDialog implements View.OnClickListener {
	final Army2 hero;
	final SkillBinding selection;
	private Badge skill;
	private Callback pageContext;
	/** Told when the hero's skills changed; may be null. */
	DataSetObserver listener;

	public SkillPanel(Army2 hero, SkillBinding selection) {
		super("技能", 0);
		this.hero = hero;
		this.selection = selection;
		setButton(0, "遗忘", this);
		setButton(1, "关闭", closeClickListener);
		fill();
	}

	public SkillPanel(Army2 hero, SkillBinding selection, Badge skill, Callback pageContext) {
		super("技能", 0);
		this.hero = hero;
		this.selection = selection;
		this.skill = skill;
		this.pageContext = pageContext;
		// a bound slot levels only its own skill
		if (!selection.isBound() || selection.getSkillId() == skill.getId())
			setButton(0, selection.isBound() ? "升级" : "修习", this);
		setButton(1, "关闭", closeClickListener);
		fill();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	private void fill() {
		Badge shown = skill != null ? skill : selection.getBadge();
		// With no skill given and an empty slot, shown is null and the description keeps whatever
		// text the layout has.
		if (shown != null) {
			ViewUtil.setRichTextById(contentView, R.id.desc,
					TextUtil.colorText(shown.getName(), R.color.k7_color5) + "<br/>"
							+ shown.getDesc());
		}
	}

	/**
	 * Shows the slot again and tells the page that opened the panel.
	 */
	final void refresh() {
		fill();
		if (pageContext != null)
			pageContext.onComplete();
	}

	@Override
	public final void onClick(View v) {
		if (skill == null)
			new ForgetSkillTask(this).start2();
		else if (selection.isBound())
			new UpgradeSkillTask(this, skill).start2();
		else
			new PracticeSkillTask(this, skill).start2();
	}
}
