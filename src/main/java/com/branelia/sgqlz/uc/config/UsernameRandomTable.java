/*
 * Reads username_random.csv into ItemInfo2 records keyed by rank and ordered by count, and can
 * empty both its row list and its keyed entries on demand.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.ItemInfo2;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class UsernameRandomTable extends CsvTable {
   @Override
   public final Object parseRecord(String line) {
      ItemInfo2 item = new ItemInfo2();
      StringBuilder builder = new StringBuilder(line);
      item.setRank(TextUtil.nextInt(builder));
      item.setCount(TextUtil.nextInt(builder));
      item.setLabel(TextUtil.nextField(builder));
      item.setTag(TextUtil.nextField(builder));
      return item;
   }

   @Override
   public final String getFileName() {
      return "username_random.csv";
   }

   @Override
   public final long getKey(Object record) {
      return (long)((ItemInfo2)record).getRank();
   }

   @Override
   public final long getSortKey(Object record) {
      return (long)((ItemInfo2)record).getCount();
   }

   /**
    * Clears both collections together so the row list and the keyed lookups stay consistent.
    */
   public final void clearCache() {
      this.rows.clear();
      this.entries.clear();
   }
}
