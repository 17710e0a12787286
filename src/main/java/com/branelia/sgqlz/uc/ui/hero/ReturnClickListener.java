package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

 /**
  * Takes the player from the fief page back to the main city.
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
    this.page.controller.goHome();
  }
}
