/*
 * Click listener that opens the detail view for the ArmyInfo it was built with, passing that
 * item's id to GameContext.showDetail.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class ItemOpenClickListener implements View.OnClickListener{
   private final ArmyInfo item;

   ItemOpenClickListener(ArmyInfo item1){
      super();
      this.item = item1;
   }

   @Override
   public final void onClick(View view){
      GameContext.getInstance().showDetail(this.item.getId().intValue());
   }
}
