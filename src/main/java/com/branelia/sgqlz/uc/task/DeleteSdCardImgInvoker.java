/*
 * Clears cached images through the host's Storage and calls deleteFiles with Storage.rootDir and
 * the battle-log marker string. It then confirms with a toast, and all of its texts come from
 * string resources.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.storage.Storage;

public final class DeleteSdCardImgInvoker extends AsyncInvoker
{
  @Override
  protected final String getLoadingText()
  {
    return this.game.getString(R.string.DeleteSDCardImgInvoker_loadingMsg);
  }

  @Override
  protected final String getFailText() {
    return this.game.getString(R.string.DeleteSDCardImgInvoker_failMsg);
  }

  @Override
  protected final void loadInBackground() {
    this.game.getStorage().clearImages();
    this.game.getStorage().deleteFiles(Storage.rootDir, "_battlelog_v1_");
  }

  @Override
  protected final void onSuccess() {
    this.game.showToast(this.game.getString(R.string.DeleteSDCardImgInvoker_onOK));
  }
}
