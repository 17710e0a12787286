/*
 * Opens the display of the bound General through the controller of the adapter's owner.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.General;

final class GeneralClickListener implements View.OnClickListener {
   final ActItemAdapter adapter;
   private final General general;

   GeneralClickListener(ActItemAdapter adapter, General general) {
      this.adapter = adapter;
      this.general = general;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.owner.controller.showGeneral(this.general);
   }
}
