package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

 /**
  * On the fief page, sends the page's fief to the controller's retreat action. On the war info
  * page, enters the battle unless the current user can be added as support.
  */
 final class RetreatClickListener
   implements View.OnClickListener
{
  final FiefPage page;
  final WarInfoPage warPage;

  RetreatClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
    this.warPage = null;
  }

  RetreatClickListener(WarInfoPage page)
  {
    this.page = null;
    this.warPage = page;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.page != null)
    {
      this.page.controller.retreatFrom(this.page.fief);
    }
    else if (!this.warPage.warInfo.tryAddSupport(SessionData.user.getRoleId()))
    {
      // Enters the battle only when adding the current user as support returns false.
      this.warPage.openMarch();
    }
  }
}
