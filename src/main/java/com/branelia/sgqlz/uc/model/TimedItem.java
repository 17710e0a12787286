/*
 * Tracks an ItemInstance's amount as the remaining total and subtracts the inherited pending
 * amount from it. setItem must run first to set the remaining total.
 */
package com.branelia.sgqlz.uc.model;

public final class TimedItem extends Timed {
   private int remaining;
   private ItemInstance item;
   private int amount;
   private Ratio source;

   public final int getAmount() {
      return this.amount;
   }

   public final void setItem(ItemInstance item) {
      this.item = item;
      // Resets the remaining total to the instance's amount, discarding any earlier consumption.
      this.remaining = item.getAmount();
   }

   public final void setSource(Ratio source) {
      this.source = source;
   }

   public final Ratio getSource() {
      return this.source;
   }

   public final void setAmount(int amount) {
      this.amount = amount;
   }

   public final ItemInstance getItem() {
      return this.item;
   }

   @Override
   public final int getRemaining() {
      return this.remaining;
   }

   // Subtracts the pending amount; true while something remains.
   public final boolean consume() {
      this.remaining -= this.pending;
      // Example: remaining 5 with pending 2 leaves 3 and returns true; pending 5 leaves 0 and
      // returns false. Pending is cleared, so a second call subtracts nothing.
      this.pending = 0;
      return this.remaining > 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         TimedItem item = (TimedItem)other;
         // Equality looks only at amount, not at the item, source or remaining total.
         return this.amount != item.amount?false:true;
      }
   }
}
