/*
 * Mutable holder for a slot, amount and extra value; CampaignInfo builds a LimitEntry from each
 * entry's amount and extra and never reads the slot.
 */
package com.branelia.sgqlz.uc.model;

public final class BonusEntry {
   private int slot;
   private int amount;
   private int extra;


   public final int getSlot() {
      return this.slot;
   }

   public final void setSlot(int slot) {
      this.slot = slot;
   }

   public final int getExtra() {
      return this.extra;
   }

   public final void setExtra(int extra) {
      this.extra = extra;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }
}
