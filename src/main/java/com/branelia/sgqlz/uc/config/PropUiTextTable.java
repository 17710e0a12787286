/*
 * Maps integer indexes to title strings read from prop_ui_text.csv, with helpers that fall back to
 * an empty string or zero when a row is missing or unusable.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.LabeledIndex;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class PropUiTextTable extends CsvCache {
   @Override
   public final Object getKey(Object entry) {
      return Integer.valueOf(((LabeledIndex)entry).getIndex());
   }

   @Override
   public final Object parseRow(String line) {
      StringBuilder builder = new StringBuilder(line);
      LabeledIndex label = new LabeledIndex();
      label.setIndex(TextUtil.nextInt(builder));
      label.setTitle(TextUtil.nextField(builder));
      return label;
   }

   @Override
   public final String getFileName() {
      return "prop_ui_text.csv";
   }

   /**
    * A missing index yields the empty string instead of an exception.
    */
   public final String loadFile(int index) {
      String text = "";

      try {
         text = ((LabeledIndex)this.get(Integer.valueOf(index))).getTitle();
      } catch (GameException e) {
      }

      return text;
   }

   /**
    * Parses the title of row 2069 as an integer. "15" gives 15 and a blank title gives 0; any
    * failure, such as the text "abc" or a missing row, also gives 0.
    */
   public final int getConfigInt() {
      byte fallback = 0;

      int value;
      try {
         String text = ((LabeledIndex)this.get(Integer.valueOf(2069))).getTitle();
         if(TextUtil.isBlank(text)) {
            value = 0;
            return value;
         }

         value = Integer.valueOf(text).intValue();
      } catch (Exception e) {
         value = fallback;
         return value;
      }

      return value;
   }
}
