/*
 * Opens a breakthrough page for the detail page's army when the breakthrough button is tapped; the
 * army is read at click time, not at construction.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HeroBreakthroughClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;

  HeroBreakthroughClickListener(HeroDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    new HeroBreakthroughPage(page.army).open();
  }
}
