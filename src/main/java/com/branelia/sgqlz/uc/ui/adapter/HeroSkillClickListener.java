/*
 * Opens a SkillPanel for the clicked skill. It reads hero, skill binding and pageContext from the
 * adapter at click time, so it sees their current values.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.ui.dialog.SkillPanel;

final class HeroSkillClickListener implements View.OnClickListener {
	final HeroSkillAdapter adapter;
	private Badge skill;

	public HeroSkillClickListener(HeroSkillAdapter adapter, Badge skill) {
		this.adapter = adapter;
		this.skill = skill;
	}

	@Override
	public final void onClick(View view) {
		new SkillPanel(adapter.hero, adapter.skills, this.skill, adapter.pageContext).show();
	}
}
