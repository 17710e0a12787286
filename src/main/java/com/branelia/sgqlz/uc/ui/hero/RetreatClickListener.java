package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

 /**
  * Sends the page's fief to the controller's retreat action.
  */
 final class RetreatClickListener
   implements View.OnClickListener
{
  final FiefPage page;

  RetreatClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.page.controller.retreatFrom(this.page.fief);
  }
}
