/*
 * Lists every enabled badge from the cached table as a skill that can be studied into one skill
 * slot. open stores the general, the slot binding and the callback before opening, since
 * createAdapter hands all three to the adapter. The list is the same for every general; filtering
 * by general is not done here.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroSkillAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The skills a general can study into one skill slot; a row opens the skill to study it. The
 * callback runs when a skill is studied.
 */
public class HeroSkillLearnPage extends ListFrame {
	/**
	 * Protected so that a subclass can choose the general and the slot before the list opens.
	 */
	protected Army2 army;
	protected SkillBinding skill;
	private Callback callback;

	public final void open(Army2 army, SkillBinding skill, Callback callback) {
		this.army = army;
		this.skill = skill;
		this.callback = callback;
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new HeroSkillAdapter(army, skill, callback);
	}

	@Override
	protected final void initView() {
		super.setTitle("学习技能");
	}

	@Override
	public final void refresh() {
		super.refresh();
		List skills = new ArrayList();
		for (Iterator it = CacheManager.badgeTable.getAll().iterator(); it.hasNext();) {
			Badge badge = (Badge) it.next();
			// Disabled badges are never offered.
			if (badge.isEnabled()) {
				skills.add(badge);
			}
		}
		adapter.setItems(skills);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}
}
