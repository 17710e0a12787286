/*
 * Deletes the stored configuration through the host's Storage, using loading and failure texts
 * from string resources. It then shows a cancelable prompt built from two more resource strings,
 * with a null callback.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;

public final class DeleteCfgInvoker extends AsyncInvoker
{
  @Override
  protected final String getLoadingText()
  {
    return this.game.getString(R.string.DeleteCfgInvoker_loadingMsg);
  }

  @Override
  protected final String getFailText() {
    return this.game.getString(R.string.DeleteCfgInvoker_failMsg);
  }

  @Override
  protected final void loadInBackground() {
    this.game.getStorage().deleteConfig();
  }

  @Override
  protected final void onSuccess() {
    this.game.showAskCancelable(this.game.getString(R.string.DeleteCfgInvoker_onOK_1), this.game.getString(R.string.DeleteCfgInvoker_onOK_2), null, true);
  }
}
