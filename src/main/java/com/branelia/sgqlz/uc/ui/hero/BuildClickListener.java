/*
 * Opens the build dialog for a fief, choosing which building level to offer from the owner's kind
 * and the fief's current building.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.ui.dialog.BuildDialog;

 final class BuildClickListener
   implements View.OnClickListener
{
  final FiefPage page;

  BuildClickListener(FiefPage paramFiefPage)
  {
    this.page = paramFiefPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Level 1 of the owner's kind is both the offer for an empty fief and the test of whether that
    // kind can build at all; null means it cannot, and the alert names the owner's title.
    BuildingProp localBuildingProp = CacheManager.buildingPropTable.getByTypeAndLevel(this.page.fief.getOwner().getKind(), (short) 1);
    if (localBuildingProp == null)
      GameContext.getController().alert(new StringBuilder(String.valueOf(this.page.fief.getOwner().getTitle())).append("不能盖建筑").toString());
    else
    {
      // an existing building is offered at its next level when there is one
      if (this.page.fief.getBuildingInfo() != null)
      {
        localBuildingProp = this.page.fief.getBuildingInfo().getProp();
        // At the top level getNextLevel is null, so the dialog opens with the building's current
        // level.
        if (localBuildingProp.getNextLevel() != null)
          localBuildingProp = localBuildingProp.getNextLevel();
      }
      new BuildDialog(localBuildingProp).open(localBuildingProp, this.page.fief);
    }
  }
}
