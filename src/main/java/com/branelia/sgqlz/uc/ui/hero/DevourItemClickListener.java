/*
 * Records a picked item id into the dialog's slot array at its current index, then closes the
 * dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class DevourItemClickListener implements View.OnClickListener {
   final DevourChooseDialog dialog;
   private final int itemId;

   DevourItemClickListener(DevourChooseDialog dialog, int itemId) {
      this.dialog = dialog;
      this.itemId = itemId;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.selectedIds[this.dialog.selectedIndex] = this.itemId;
      this.dialog.dismiss();
   }
}
