/*
 * Loads ItemTemplate rows from prop_troop.csv into a CsvCache keyed by item id and answers
 * questions about them. It offers type checks for a single id, an attack-threshold check, and
 * lists filtered by category, active flag or positive defence. Lookups that throw GameException
 * are printed or swallowed and treated as a negative answer.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ItemTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PropTroopTable extends CsvCache {
   /**
    * Reads through the shared CacheManager table rather than this instance. Id 0 is never special,
    * types 2 and 3 are, and a failed lookup prints its trace and returns false.
    */
   public static boolean isSpecialProp(int id) {
      boolean special;
      if(id == 0) {
         special = false;
      } else {
         try {
            ItemTemplate template = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(id));
            if(2 == template.getType() || 3 == template.getType()) {
               return true;
            }
         } catch (GameException e) {
            e.printStackTrace();
         }

         special = false;
      }

      return special;
   }

   @Override
   public final Object getKey(Object entry) {
      return Integer.valueOf(((ItemTemplate)entry).getId());
   }

   @Override
   public final Object parseRow(String line) {
      return ItemTemplate.parseTroop(line);
   }

   @Override
   public final String getFileName() {
      return "prop_troop.csv";
   }

   /**
    * Scans every cached entry in the map's iteration order, so the result follows the map rather
    * than the key order.
    */
   public final List getPropsByType(byte category) {
      ArrayList props = new ArrayList();
      Iterator iterator = this.entries.entrySet().iterator();

      while(iterator.hasNext()) {
         ItemTemplate template = (ItemTemplate)((Map.Entry)iterator.next()).getValue();
         if(template.getCategory() == category) {
            props.add(template);
         }
      }

      return props;
   }

   /**
    * True only when the item's attack is strictly above the dictionary value at (1409, 6): with a
    * threshold of 50, attack 50 gives false and 51 gives true. A lookup failure gives false.
    */
   public final boolean loadFile(int id) {
      boolean result;
      try {
         ItemTemplate template = (ItemTemplate)this.get(Integer.valueOf(id));
         int threshold = CacheManager.dictTable.getInt(1409, 6);
         if(template.getAtk() > threshold) {
            return true;
         }
      } catch (GameException e) {
         e.printStackTrace();
      }

      result = false;
      return result;
   }

   public final boolean isBasicProp(int id) {
      boolean basic;
      if(id == 0) {
         basic = false;
      } else {
         try {
            ItemTemplate template = (ItemTemplate)this.get(Integer.valueOf(id));
            // A missing entry gives false rather than an exception.
            if(template != null && 1 == template.getType()) {
               return true;
            }
         } catch (GameException e) {
            e.printStackTrace();
         }

         basic = false;
      }

      return basic;
   }

   public final List getOwnedProps() {
      // Walks the keys in sorted order so the list comes out ordered by id; entries whose lookup
      // throws are skipped silently.
      Object[] keys = this.getSortedKeys();
      ArrayList props = new ArrayList();

      for(int index = 0; index < keys.length; ++index) {
         try {
            ItemTemplate template = (ItemTemplate)this.get((Integer)keys[index]);
            if(template.isActive()) {
               props.add(template);
            }
         } catch (GameException e) {
            ;
         }
      }

      return props;
   }

   public final List getPositiveProps() {
      ArrayList props = new ArrayList();
      Iterator iterator = this.entries.entrySet().iterator();

      while(iterator.hasNext()) {
         ItemTemplate template = (ItemTemplate)((Map.Entry)iterator.next()).getValue();
         if(template.getDef() > 0) {
            props.add(template);
         }
      }

      return props;
   }
}
