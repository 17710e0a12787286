/*
 * Handles the VIP prompt: when the confirm dialog completes, it asks the page's controller to open
 * the recharge screen.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class HeroEvolveVipCallback
  implements Callback
{
  final HeroEvolveVipListener vipListener;

  HeroEvolveVipCallback(HeroEvolveVipListener vipListener)
  {
    this.vipListener = vipListener;
  }

  @Override
  public final void onComplete()
  {
    vipListener.page.controller.openRecharge();
  }
}
