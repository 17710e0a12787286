/*
 * Handles a tap on an empty skill card by opening the skill-learn page for the page's current army
 * and that binding, with a callback that refreshes the detail page afterwards.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.SkillBinding;

final class HeroAddPropClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;
  private final SkillBinding skill;

  HeroAddPropClickListener(HeroDetailPage page, SkillBinding skill)
  {
    this.page = page;
    this.skill = skill;
  }

  @Override
  public final void onClick(View v)
  {
    new HeroSkillLearnPage().open(page.army, this.skill, new HeroAddPropCallback(this));
  }
}
