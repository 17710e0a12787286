/*
 * Upgrade button handler: opens the devour window for the page's army, and does nothing while the
 * army is locked.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HeroUpgradeClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;

  HeroUpgradeClickListener(HeroDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    if (!page.army.isLocked())
      new HeroDevourWindow(page.army).open();
  }
}
