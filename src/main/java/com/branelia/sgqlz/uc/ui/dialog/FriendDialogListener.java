/*
 * Closes the owning friend list dialog when the popup reports completion.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.image.Callback;

final class FriendDialogListener implements Callback {
   FriendDialogListener(FriendListDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onComplete() {
      this.owner.close();
   }

   final FriendListDialog owner;
}
