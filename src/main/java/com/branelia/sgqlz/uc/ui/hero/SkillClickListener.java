/*
 * Click handler for equipped item rows that opens an equipment description dialog for the item
 * captured when the row was bound.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.ui.dialog.EquipmentDescDialog;

final class SkillClickListener implements View.OnClickListener {
   final HeroPropsPanel panel;
   /**
    * Fixed per binding, so a rebound row needs a new listener.
    */
   private final EquipmentInfo skill;

   SkillClickListener(HeroPropsPanel paramHeroPropsPanel, EquipmentInfo paramEquipmentInfo) {
      this.panel = paramHeroPropsPanel;
      this.skill = paramEquipmentInfo;
   }

   @Override
   public final void onClick(View paramView) {
      new EquipmentDescDialog(this.skill).show();
   }
}
