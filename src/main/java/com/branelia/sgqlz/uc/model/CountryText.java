/*
 * Holds three counts, an index and a text template, and fills in the template's country
 * placeholder on demand.
 */
package com.branelia.sgqlz.uc.model;

public final class CountryText {
   private int count;
   private int maxCount;
   private int minCount;
   private int index;
   private String template;


   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final void setTemplate(String template) {
      this.template = template;
   }

   public final int getCount() {
      return this.count;
   }

   public final String formatTemplate(String country) {
      // replaceAll treats the placeholder as a regex and the country as a replacement string, so a
      // country containing $ or a backslash is interpreted rather than copied.
      return this.template.replaceAll("<country>", country);
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public final int getMinCount() {
      return this.minCount;
   }

   public final void setMinCount(int minCount) {
      this.minCount = minCount;
   }
}
