/*
 * Pairs one ShopGoods with the BattleSlot owners linked to it. addOwner skips an owner the list
 * already contains, so getOwnerCount counts distinct owners; getOwners returns the stored list
 * itself.
 */
package com.branelia.sgqlz.uc.model;

import java.util.ArrayList;
import java.util.List;

public final class ShopEntry {
   private ShopGoods goods;
   private List owners;

   public ShopEntry() {
      this.owners = new ArrayList();
   }

   public final ShopGoods getGoods() {
      return this.goods;
   }

   public final void addOwner(BattleSlot owner) {
      if(!this.owners.contains(owner)) {
         this.owners.add(owner);
      }

   }

   public final void setGoods(ShopGoods goods) {
      this.goods = goods;
   }

   public final List getOwners() {
      return this.owners;
   }

   public final int getOwnerCount() {
      return this.owners.size();
   }
}
