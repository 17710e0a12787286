/*
 * Handles a tap on the abandon button by asking the page's controller for a confirmation dialog
 * whose confirm action is an AbandonConfirmCallback for the same page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

 final class AbandonClickListener
   implements View.OnClickListener
{
  final FiefPage page;

  AbandonClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.page.controller.showConfirm("放弃领地", 0, "是否确定放弃", "", new AbandonConfirmCallback(this.page));
  }
}
