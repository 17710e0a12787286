/*
 * Display model for a required prop: its label, icon, required total and the amount the player
 * owns. create resolves the prop from CacheManager.propItemTable and the owned amount from
 * SessionData.itemSet. Tag, description and reserved amount are filled only through setters.
 * isEnough compares the owned amount with the total.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;

public final class ShowItem {
   private String icon;
   private int total;
   private String name;
   private int owned;
   private int reserved;
   private String tag;
   private String desc;
   private boolean enough = false;

   public static ShowItem create(int propId, int total) {
      ShowItem item = null;

      try {
         item = new ShowItem();
         SkillProperty prop = (SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(propId));
         item.name = prop.getLabel();
         item.icon = prop.getRmbText();
         item.total = total;
         ItemInstance instance = SessionData.itemSet.getItem(prop);
         // Without an item instance, owned stays 0, so isEnough holds only when the total is 0 or
         // less.
         if(instance != null) {
            item.owned = instance.getAmount();
         }

         if(instance != null && instance.isBound()) {
            item.enough = true;
         }
      } catch (GameException e) {
         // The partly built item is discarded and null is returned, so callers must handle null.
         Log.e("ShowItem", e.getMessage());
         item = null;
      }

      return item;
   }

   public final String getName() {
      return this.name;
   }

   public final void setTotal(int total) {
      this.total = total;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final void setOwned(int owned) {
      this.owned = owned;
   }

   public final void setIcon(String icon) {
      this.icon = icon;
   }

   public final int getTotal() {
      return this.total;
   }

   public final void setReserved(int reserved) {
      this.reserved = reserved;
   }

   public final void setTag(String tag) {
      this.tag = tag;
   }

   public final int getOwned() {
      return this.owned;
   }

   public final void setDesc(String desc) {
      this.desc = desc;
   }

   public final int getReserved() {
      return this.reserved;
   }

   public final String getTag() {
      return this.tag;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final boolean isEnough() {
      // Example: owned 3 and total 5 give false; owned 5 and total 5 give true.
      return this.owned >= this.total;
   }
}
