/*
 * Loads tips from tips.csv keyed by id. Tips with a positive weight also go into a separate list,
 * from which random tips are drawn.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.TipEntry;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class TipTable extends CsvCache {
   /**
    * Filled only by addLine; weight acts here as an on/off filter, not as a probability.
    */
   private List tips = new ArrayList();

   @Override
   public final Object getKey(Object entry) {
      return Integer.valueOf(((TipEntry)entry).getId());
   }

   @Override
   public final Object parseRow(String line) {
      TipEntry tip = new TipEntry();
      StringBuilder builder = new StringBuilder(line);
      // Integer.parseInt throws NumberFormatException on a malformed id or weight field.
      tip.setId(Integer.parseInt(TextUtil.nextField(builder)));
      tip.setWeight(Integer.parseInt(TextUtil.nextField(builder)));
      tip.setText(TextUtil.nextField(builder));
      return tip;
   }

   @Override
   public final String getFileName() {
      return "tips.csv";
   }

   public final String loadFile(int id) {
      return this.entries != null && this.entries.containsKey(Integer.valueOf(id))?((TipEntry)this.entries.get(Integer.valueOf(id))).getText():"";
   }

   /**
    * Every row goes into the keyed map, but only rows with a weight above 0 become pickable.
    */
   @Override
   protected final void addLine(String line) {
      TipEntry tip = (TipEntry)this.parseRow(line);
      this.put(tip);
      if(tip.getWeight() > 0) {
         this.tips.add(tip);
      }

   }

   /**
    * Each eligible tip is equally likely, and the method returns null when no tip had a positive
    * weight.
    */
   public final String pickRandomTip() {
      String text;
      if(this.tips.isEmpty()) {
         text = null;
      } else {
         int index = (new Random()).nextInt(this.tips.size());
         text = ((TipEntry)this.tips.get(index)).getText();
      }

      return text;
   }
}
