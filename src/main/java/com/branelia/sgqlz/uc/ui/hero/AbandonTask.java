/*
 * Abandons a fief as an asynchronous task. The server call and a map refresh run in the
 * background, and the fief is dropped from local session state only after they succeed, then the
 * page closes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

 final class AbandonTask extends AsyncInvoker
{
  final FiefPage page;

  AbandonTask(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  protected final String getLoadingText()
  {
    return "请稍候";
  }

  @Override
  protected final String getFailText()
  {
    return "放弃失败";
  }

  @Override
  protected final void loadInBackground()
    throws GameException
  {
    // A GameException thrown here means onSuccess never runs, so the local fief records stay
    // untouched.
    ServerApi.getInstance().deleteFriend(this.page.fief.getObjectId());
    this.page.controller.getMapView().refresh();
  }

  @Override
  protected final void onSuccess()
  {
    // Removes the fief from both session stores by the same object id, then alerts the player and
    // navigates back.
    SessionData.fiefManager.removeEntry(this.page.fief.getObjectId());
    SessionData.dataSync.remove(this.page.fief.getObjectId());
    this.page.controller.alert("您已放弃该领地!");
    this.page.controller.goBack();
  }
}
