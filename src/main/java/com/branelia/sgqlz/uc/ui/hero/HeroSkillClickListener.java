/*
 * Opens the hero skill page for the page's army; updateButtonVisibility shows this button only
 * when a skill can be learned.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HeroSkillClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;

  HeroSkillClickListener(HeroDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    new HeroSkillPage(page.army).open();
  }
}
