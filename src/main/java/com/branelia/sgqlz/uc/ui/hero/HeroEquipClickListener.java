/*
 * Opens the equipment detail page for the tapped entry's item and the page's current army, passing
 * true as the third argument; the item is read at tap time.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.EquipSlotEntry;

final class HeroEquipClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;
  private final EquipSlotEntry skillEntry;

  HeroEquipClickListener(HeroDetailPage page, EquipSlotEntry skillEntry)
  {
    this.page = page;
    this.skillEntry = skillEntry;
  }

  @Override
  public final void onClick(View v)
  {
    new EquipmentDetailPage().setData(this.skillEntry.getItem(), page.army, true);
  }
}
