/*
 * Attached to each equipment slot view; a tap opens the add-equipment page for the page's army and
 * the slot index fixed at bind time.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HeroSlotClickListener
  implements View.OnClickListener
{
  final HeroDetailPage page;
  private final byte slotIndex;

  HeroSlotClickListener(HeroDetailPage page, byte slotIndex)
  {
    this.page = page;
    this.slotIndex = slotIndex;
  }

  @Override
  public final void onClick(View v)
  {
    new AddEquipPage().open(page.army, this.slotIndex);
  }
}
