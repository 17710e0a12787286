/*
 * Runs when the hero action dialog completes and sends the detail page's controller back to the
 * previous screen.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class HeroEvolveCallback
  implements Callback
{
  final HeroEvolveClickListener clickListener;

  HeroEvolveCallback(HeroEvolveClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public final void onComplete()
  {
    clickListener.page.controller.goBack();
  }
}
