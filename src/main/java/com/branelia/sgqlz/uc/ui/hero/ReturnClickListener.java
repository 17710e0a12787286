package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

 /**
  * Sends the page's fief to the controller's return action.
  */
 final class ReturnClickListener
   implements View.OnClickListener
{
  final FiefPage page;

  ReturnClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.page.controller.returnTo(this.page.fief);
  }
}
