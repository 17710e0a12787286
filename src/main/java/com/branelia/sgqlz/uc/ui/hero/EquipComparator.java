/*
 * Orders pending equipment for AddEquipPage by comparing each item's required level with the level
 * of the page's army.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.model.EquipmentInfo;

import java.util.Comparator;

 final class EquipComparator implements Comparator
{
  final AddEquipPage page;

  EquipComparator(AddEquipPage paramAddEquipPage)
  {
    this.page = paramAddEquipPage;
  }

  // Equipment the hero's level already allows comes first; the rest sorts descending.
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    EquipmentInfo localLeft = (EquipmentInfo)paramObject1;
    EquipmentInfo localRight = (EquipmentInfo)paramObject2;
    int i = 0;
    // With army level 10, an item requiring 8 against one requiring 12 gives -1, so the usable
    // item sorts first. Within one group, levels 5 and 3 give 3 - 5 = -2, which puts level 5
    // ahead, and equal levels give 0.
    if ((localLeft.getRequireLevel() <= this.page.army.getLevel()) && (localRight.getRequireLevel() > this.page.army.getLevel()))
      i = -1;
    else if ((localLeft.getRequireLevel() > this.page.army.getLevel()) && (localRight.getRequireLevel() <= this.page.army.getLevel()))
      i = 1;
    else if (localLeft.getLevel() == localRight.getLevel())
      i = localRight.getLevel() - localLeft.getLevel();
    else
      i = localRight.getLevel() - localLeft.getLevel();
    return i;
  }
}
