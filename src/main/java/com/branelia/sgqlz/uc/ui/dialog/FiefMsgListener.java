/*
 * Closes the owning fief message dialog when its popup reports completion.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class FiefMsgListener implements Callback {
   FiefMsgListener(FiefMsgDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onComplete() {
      this.owner.close();
   }

   final FiefMsgDialog owner;
}
