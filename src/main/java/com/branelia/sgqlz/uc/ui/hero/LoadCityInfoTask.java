/*
 * Loads the default building prop for a fief's city type in the background, stores it in the
 * page's queueProp and then shows the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

 final class LoadCityInfoTask extends AsyncInvoker
{
  final FiefPage page;

  LoadCityInfoTask(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  protected final String getLoadingText()
  {
    return "获取信息中...";
  }

  @Override
  protected final void handleError(GameException paramGameException)
  {
    // The page is shown even when loading fails, and queueProp then keeps whatever value it held
    // before this task.
    this.page.show();
  }

  @Override
  protected final String getFailText()
  {
    return "";
  }

  @Override
  protected final void loadInBackground()
    throws GameException
  {
    this.page.queueProp = CacheManager.buildingPropTable.getDefaultProp(this.page.fief.getCityInfo().getType().intValue());
  }

  @Override
  protected final void onSuccess()
  {
    this.page.show();
  }
}
