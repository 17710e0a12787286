/*
 * Attached to filled skill cards; a tap shows the skill panel for the page's army and the binding
 * captured when the card was bound.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.ui.dialog.SkillPanel;

final class HeroSkillDetailClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;
  private final SkillBinding skill;

  HeroSkillDetailClickListener(HeroDetailPage page, SkillBinding skill)
  {
    this.page = page;
    this.skill = skill;
  }

  @Override
  public final void onClick(View v)
  {
    new SkillPanel(page.army, this.skill).show();
  }
}
