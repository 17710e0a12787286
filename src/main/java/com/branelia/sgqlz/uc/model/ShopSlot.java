/*
 * Holds a slot's hero ids, equip and item lists, level, maximum count and RuleSet. When a list
 * field is null, its getter returns a new empty list, so changes to that result are lost until a
 * setter installs a real list; getSize adds the sizes of the two entry lists. getSortedHeroIds
 * sorts the stored hero id list in place with SlotOrder, which needs the rule set. copyFrom takes
 * the other slot's lists by reference.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.DiMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ShopSlot {
   private List heroIds;
   private List equipList;
   private List itemList;
   private int level;
   private int maxCount;
   RuleSet ruleSet;

   public final int getSize() {
      return this.getEquipList().size() + this.getItemList().size();
   }

   public final void setHeroIds(List heroIds) {
      this.heroIds = heroIds;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final void setEquipList(List equipList) {
      this.equipList = equipList;
   }

   public final boolean hasHero(int heroId) {
      // Boxes the id so that contains matches by Integer equality.
      return this.heroIds == null?false:this.heroIds.contains(new Integer(heroId));
   }

   public final RuleSet getRuleSet() {
      return this.ruleSet;
   }

   public final void setRuleSet(RuleSet ruleSet) {
      this.ruleSet = ruleSet;
   }

   public final void setItemList(List itemList) {
      this.itemList = itemList;
   }

   public final boolean isReserved(int heroId) {
      // Requires ruleSet to be set, as does isSellable.
      return this.ruleSet.isReserved(heroId);
   }

   public final List getHeroIds() {
      return this.heroIds == null?new ArrayList():this.heroIds;
   }

   public final boolean isSellable(int heroId) {
      return this.ruleSet.isSellable(heroId);
   }

   public final List getSortedHeroIds() {
      // Locks on the list object itself, so heroIds must be non-null. Without a rule set, the list
      // is returned unsorted.
      synchronized(this.heroIds) {
         if(this.ruleSet != null) {
            Collections.sort(this.heroIds, new SlotOrder(this));
         }
      }

      return this.heroIds;
   }

   public final void copyFrom(ShopSlot other) {
      // A null argument leaves this slot unchanged. The level is not copied.
      if(other != null) {
         this.ruleSet = other.ruleSet;
         this.heroIds = other.getHeroIds();
         this.equipList = other.getEquipList();
         this.itemList = other.getItemList();
         this.maxCount = other.maxCount;
      }

   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public final int getLevel() {
      return this.level;
   }

   public final List getEquipList() {
      return this.equipList == null?new ArrayList():this.equipList;
   }

   // Removes the first equip entry with the given id.
   public final void removeEquip(int id) {
      if(this.equipList != null && !this.equipList.isEmpty()) {
         Iterator iterator = this.equipList.iterator();

         // The loop advances until an entry's id matches or the iterator runs out. On a match, the
         // iterator is positioned on that entry, so remove drops it.
         do {
            if(!iterator.hasNext()) {
               return;
            }
         } while(((EquipEntry)iterator.next()).getId() != id);

         iterator.remove();
      }

   }

   public final List getItemList() {
      return this.itemList == null?new ArrayList():this.itemList;
   }

   // Removes the first item entry with the given id.
   public final void removeItem(int id) {
      if(this.itemList != null && !this.itemList.isEmpty()) {
         Iterator iterator = this.itemList.iterator();

         // Same scan as removeEquip: it stops on the first matching id, and returns without
         // removing anything if no id matches.
         do {
            if(!iterator.hasNext()) {
               return;
            }
         } while(((ItemEntry)iterator.next()).getId() != id);

         iterator.remove();
      }

   }

   /**
    * Maps each message to the int value of its extra's detail, in list order. A null input gives
    * an empty list.
    */
   public static List toIntIds(List messages) {
      ArrayList ids = new ArrayList();
      if(messages != null) {
         Iterator iterator = messages.iterator();

         while(iterator.hasNext()) {
            DiMessage message = (DiMessage)iterator.next();
            ids.add(Integer.valueOf(message.getExtra().getDetail().getValue().intValue()));
         }
      }

      return ids;
   }
}
