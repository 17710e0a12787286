/*
 * Looks up the referenced skill in CacheManager and shows its name as the title and its
 * description as the text. An id with no cached skill leaves an empty title and the layout's own
 * text, with only the close button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.SkillRef;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * The name and description of the skill a reference points at.
 */
public final class SkillRefDialog extends ConfirmDialog {

	public SkillRefDialog(SkillRef ref) {
		super("", 0);
		Badge skill = CacheManager.getBadgeById(ref.getSkillId());
		if (skill != null) {
			setTitleText(skill.getName());
			ViewUtil.setRichTextById(contentView, R.id.desc, skill.getDesc());
		}
		setButton(0, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}
}
