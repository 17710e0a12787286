/*
 * Mutable pair of an integer id and a text string, which stay zero and null until their setters
 * run.
 */
package com.branelia.sgqlz.uc.model;

public final class ShopTag {
   private int id;
   private String text;

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final String getText() {
      return this.text;
   }
}
