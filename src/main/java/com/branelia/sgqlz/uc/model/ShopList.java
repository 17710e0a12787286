/*
 * Typed CsvTable over shop.csv whose rows are ShopData. getSortKey returns a row's category, the
 * same value getAvailable passes to getList, and getCostKey packs kind and goods id. getAvailable
 * keeps the rows of one category that the session user can see and orders them with
 * AvailableOrder. The minimum-level helpers scan every row and return -1 when no row qualifies.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.CsvTable;
import com.branelia.sgqlz.uc.config.RequirementTable;
import com.branelia.sgqlz.uc.config.SessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ShopList extends CsvTable {
   @Override
   public final Object parseLine(String line) {
      return ShopData.parse(line);
   }

   @Override
   public final long getSortKey(Object entry) {
      return ((ShopData)entry).getCategory();
   }

   @Override
   public final long getCostKey(Object entry) {
      return packKey(((ShopData)entry).getKind(), ((ShopData)entry).getGoodsId());
   }

   // Entries of the category that are unlocked and within the user's level, by sort order.
   public final List getAvailable(byte category) {
      List group = this.getList((long)category);
      ArrayList available = new ArrayList();
      Iterator iterator = group.iterator();

      while(iterator.hasNext()) {
         ShopData data = (ShopData)iterator.next();
         // The price value is what is passed to RequirementTable.isUnlocked, and a price of 0
         // passes without that check.
         if((RequirementTable.isUnlocked(data.getPrice()) || data.getPrice() == 0) && SessionData.user.getLevel() >= data.getUnlockLevel()) {
            available.add(data);
         }
      }

      Collections.sort(available, new AvailableOrder(this));
      return available;
   }

   public final int minLevel(byte category) {
      // -1 marks that no row has been seen yet, and it is returned for a category with no rows.
      // Example: unlock levels 5, 3 and 8 give 3.
      int level = -1;
      for(ShopData data : (ArrayList<ShopData>)this.rows) {
         if (data.getCategory() == category) {
            if (level == -1) {
               level = data.getUnlockLevel();
            } else if (data.getUnlockLevel() < level) {
               level = data.getUnlockLevel();
            }
         }
      }

      return level;
   }

   public final boolean canAfford(byte category) {
      // For a category with no rows, minLevel gives -1, so this is true for any user level of 0 or
      // more.
      return SessionData.user.getLevel() >= this.minLevel(category);
   }

   public final int minLevelAll() {
      int level = -1;
      for(ShopData data : (ArrayList<ShopData>)this.rows) {
         if (level == -1) {
            level = data.getUnlockLevel();
         } else if (data.getUnlockLevel() < level) {
            level = data.getUnlockLevel();
         }
      }

      return level;
   }

   public final ShopData findById(int goodsId) {
      // Linear scan that returns the first row with this goods id, whatever its kind, or null if
      // none matches.
      List all = this.getAll();
      ShopData found = null;

      for(int index = 0; index < all.size(); ++index) {
         if(((ShopData)all.get(index)).getGoodsId() == goodsId) {
            found = (ShopData)all.get(index);
            break;
         }
      }

      return found;
   }

   /**
    * Fixed label for types 1 to 3, and an empty string for any other byte.
    */
   public static String getTypeName(byte type) {
      String name;
      switch(type) {
      case 1:
         name = "道具";
         break;
      case 2:
         name = "残章";
         break;
      case 3:
         name = "将魂";
         break;
      default:
         name = "";
      }

      return name;
   }

   @Override
   public final String getFileName() {
      return "shop.csv";
   }
}
