/*
 * ConfirmDialog that shows a rich-text list of skills in a scrolling layout. The text is built
 * once and then cached. show() builds it from skills and special only while it is still null,
 * while show(binds, props) builds it from its own arguments and then calls show(), which uses that
 * text as it is.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

/**
 * Lists skills with what they do: the skills of one side of a battle, or a hero's skill with the
 * troop properties it works on.
 */
public final class AttackConfirmDialog extends ConfirmDialog {
	private List skills;
	private List special;
	private String text;

	public AttackConfirmDialog() {
		super("技能", 0);
		resetCloseButton();
	}

	/** The skills of one side; heroId is the side's own hero, or -1 for none. */
	public AttackConfirmDialog(List skills, List special, long heroId) {
		this();
		this.skills = skills;
		this.special = special;
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_scroll_desc, contentFrame, false);
	}

	@Override
	public final void show() {
		// Once built, the text is reused on later calls, so changing the lists afterwards has no
		// effect on what is shown.
		if (text == null) {
			StringBuilder sb = new StringBuilder();
			appendSkills(sb, skills);
			appendSkills(sb, special);
			text = sb.toString();
		}
		ViewUtil.setRichTextById(contentView, R.id.desc, text);
		super.show();
	}

	/** Shows the skills and the troop properties they act on. */
	public final void show(List binds, List props) {
		StringBuilder sb = new StringBuilder();
		appendSkills(sb, binds);
		if (!ListUtil.isEmpty(props)) {
			// Each property adds a line with its name and a coloured "+5" for a value of 5;
			// entries without a property are skipped.
			for (BuffRef2 prop : (List<BuffRef2>) props) {
				if (prop.getProp() == null)
					continue;
				sb.append("<br/>").append(prop.getProp().getName()).append(" ")
						.append(TextUtil.colorText("+" + prop.getValue(), R.color.color19));
			}
		}
		text = sb.toString();
		show();
	}

	private static void appendSkills(StringBuilder text, List list) {
		if (ListUtil.isEmpty(list))
			return;
		for (Object item : list) {
			// Items that are not a SkillBinding, or that have no badge, add nothing.
			if (!(item instanceof SkillBinding) || ((SkillBinding) item).getBadge() == null)
				continue;
			Badge skill = ((SkillBinding) item).getBadge();
			// A break goes only between entries, so text from this method never starts with one.
			if (text.length() > 0)
				text.append("<br/>");
			// Each skill reads as its name in coloured 【】 brackets, followed by its description.
			text.append(TextUtil.colorText("【" + skill.getName() + "】", R.color.color19))
					.append(skill.getDesc());
		}
	}
}
