/*
 * Preselects the general's first unbound skill binding so the study list targets that slot.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.SkillBinding;

import java.util.Iterator;

/**
 * Studies a skill into the general's first free skill slot.
 */
public final class HeroSkillPage extends HeroSkillLearnPage {

	/**
	 * The callback stays null unless the three-argument open is used afterwards, which also
	 * replaces army and skill.
	 */
	public HeroSkillPage(Army2 army) {
		this.army = army;
		for (Iterator it = army.getSkillBindings().iterator(); it.hasNext();) {
			SkillBinding binding = (SkillBinding) it.next();
			if (!binding.isBound()) {
				// If every binding is bound, skill stays null.
				this.skill = binding;
				break;
			}
		}
	}
}
