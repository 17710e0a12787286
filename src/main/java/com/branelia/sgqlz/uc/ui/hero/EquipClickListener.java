/*
 * Shows a FiefHeroDialog for one stationed equipment entry when its slot in the fief troop panel
 * is tapped.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.ui.dialog.FiefHeroDialog;

 final class EquipClickListener
   implements View.OnClickListener
{
  private final Equipment equip;

  /**
   * The panel argument is accepted but not stored; only the equipment is kept.
   */
  EquipClickListener(FiefTroopPanel paramFiefTroopPanel, Equipment paramEquipment)
  {
    this.equip = paramEquipment;
  }

  @Override
  public final void onClick(View paramView)
  {
    new FiefHeroDialog(this.equip).show();
  }
}
