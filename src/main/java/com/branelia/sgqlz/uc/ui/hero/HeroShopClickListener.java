/*
 * On tap, opens the user-info view for the current session user's id through the global controller
 * from GameContext.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.SessionData;

final class HeroShopClickListener
  implements View.OnClickListener
{
  final OwnerPanel panel;

  HeroShopClickListener(OwnerPanel page)
  {
    this.panel = page;
  }

  @Override
  public final void onClick(View v)
  {
    GameContext.getController().showUserInfo(SessionData.user.getUserId());
  }
}
