/*
 * Shows a buff's description while its icon is held down and hides it when the finger lifts. The
 * touched view's tag holds the SkillData that TroopDetailPanel attached when it built the buff
 * row. The text goes into the panel's armDescProp view.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.SkillData;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ArmBuffTouchListener implements View.OnTouchListener {
	final TroopDetailPanel panel;

	ArmBuffTouchListener(TroopDetailPanel owner) {
		panel = owner;
	}

	@Override
	public final boolean onTouch(View target, MotionEvent event) {
		TextView baseLayout = (TextView) panel.findContentView(R.id.armDescProp);
		// The tag is set by TroopDetailPanel before it attaches this listener, so it holds that
		// row's SkillData.
		SkillData skill = (SkillData) target.getTag();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The text is rebuilt only while the view is gone, so extra DOWN events during one
			// press do not rewrite it.
			if (baseLayout.getVisibility() == View.GONE) {
				ViewUtil.show((View) baseLayout);
				String richText = TextUtil.colorize(skill.getTitle() + " ("
						+ skill.getText() + ") :", R.color.color13)
								+ TextUtil.colorize(skill.getDetail(),
										R.color.color15);
				ViewUtil.setRichTextByName(panel.findContentView(R.id.armDescProp),
						richText);
			}
			break;
		case MotionEvent.ACTION_UP:
			ViewUtil.hide((View) baseLayout);
			break;
		}
		// Returning true consumes the DOWN event, which Android needs in order to deliver the
		// later UP event that hides the text.
		return true;
	}
}
