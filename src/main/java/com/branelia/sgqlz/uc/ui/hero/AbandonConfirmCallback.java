/*
 * Runs after the player confirms abandoning a fief, and either starts the abandon request or
 * explains why it cannot proceed and offers a recall to the main city.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;

 final class AbandonConfirmCallback
   implements Callback
{
  final FiefPage page;

  AbandonConfirmCallback(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onComplete()
  {
    // If the fief manager holds no bag for this fief, confirming does nothing: no dialog and no
    // request follow.
    if (SessionData.fiefManager.hasBag(this.page.fief.getObjectId()))
    {
      // a fief with a garrison cannot be abandoned
      if (SessionData.fiefManager.getEntry(this.page.fief.getObjectId()).getItems().size() > 0)
        this.page.controller.showAskExtended("放弃领地失败", "当前领地还有驻兵，不能放弃<br/><br/>请先撤回驻防士兵和将领", "", "撤回主城", new RecallCityCallback(this.page), "关闭");
      else
        new AbandonTask(this.page).start2();
    }
  }
}
