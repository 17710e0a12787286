/*
 * Opens DeployScreen for the fief, passing the fief manager's current entry as a packet; it serves
 * as the 撤回主城 action of the failed-abandon dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

 final class RecallCityCallback
   implements Callback
{
  final FiefPage page;

  RecallCityCallback(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onComplete()
  {
    new DeployScreen().open(this.page.fief, SessionData.fiefManager.getCurrent().toPacket(), null, 4);
  }
}
