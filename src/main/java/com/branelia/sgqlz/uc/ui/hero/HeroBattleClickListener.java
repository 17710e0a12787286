/*
 * Forwards a tap on the go-to-battle button to the page's evolveCallback, which setupButtons only
 * wires up when that callback is non-null.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HeroBattleClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;

  HeroBattleClickListener(HeroDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    page.evolveCallback.onComplete();
  }
}
