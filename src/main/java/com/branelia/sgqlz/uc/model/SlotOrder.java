/*
 * Comparator used by ShopSlot.getSortedHeroIds to sort Integer hero ids. It queries the owning
 * slot's RuleSet on every comparison, so the rule set must be set before sorting.
 */
package com.branelia.sgqlz.uc.model;

import java.util.Comparator;

// Sellable ids first, then reserved ids, otherwise ascending by id.
final class SlotOrder implements Comparator {
   final ShopSlot owner;

   SlotOrder(ShopSlot owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object first, Object second) {
      Integer left = (Integer)first;
      Integer right = (Integer)second;
      if(!this.owner.ruleSet.isSellable(left.intValue()) && this.owner.ruleSet.isSellable(right.intValue())) {
         return 1;
      } else if(this.owner.ruleSet.isSellable(left.intValue()) && !this.owner.ruleSet.isSellable(right.intValue())) {
         return -1;
      } else if(this.owner.ruleSet.isSellable(left.intValue()) && this.owner.ruleSet.isSellable(right.intValue())) {
         // Two sellable ids compare equal, so the stable Collections.sort keeps them in their
         // existing order rather than sorting them by id.
         return 0;
      } else if(!this.owner.ruleSet.isReserved(left.intValue()) && this.owner.ruleSet.isReserved(right.intValue())) {
         return 1;
      } else if(this.owner.ruleSet.isReserved(left.intValue()) && !this.owner.ruleSet.isReserved(right.intValue())) {
         return -1;
      } else if(this.owner.ruleSet.isReserved(left.intValue()) && this.owner.ruleSet.isReserved(right.intValue())) {
         return 0;
      } else {
         // Example: ids 4 and 9, neither sellable nor reserved, give -5, so 4 comes first.
         return left.intValue() - right.intValue();
      }
   }
}
