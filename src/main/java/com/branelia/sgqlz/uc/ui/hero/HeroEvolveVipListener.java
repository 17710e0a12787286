/*
 * Gates evolving on VIP level: if the required VIP level is strictly above the user's charge
 * level, a confirm prompt names that level and offers recharge; otherwise, for example with
 * required 3 and user 3, the evolve panel opens.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class HeroEvolveVipListener
  implements View.OnClickListener
{
  final HeroDetailPage page;

  HeroEvolveVipListener(HeroDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    if (page.army.getEvolveInfo().getVipLevel() > SessionData.user.getChargeInfo().getLevel())
      page.controller.showConfirm("", 0, "进化到下一品质需要VIP" + page.army.getEvolveInfo().getVipLevel(), "", new HeroEvolveVipCallback(this));
    else
      new EvolvePanel().open(page.army);
  }
}
