package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

 /**
  * Opens the detail window for the fief the page shows.
  */
 final class DetailClickListener
   implements View.OnClickListener
{
  final FiefPage page;

  DetailClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    new FiefDetailWindow().open(this.page.fief);
  }
}
