/*
 * Mutable record of a notice code, title, text and rank, filled through setters and read back
 * through getters without any validation.
 */
package com.branelia.sgqlz.uc.model;

public final class Notice {
   private int code;
   private String title;
   private String text;
   private int rank;


   public final int getCode() {
      return this.code;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setRank(int rank) {
      this.rank = rank;
   }

   public final void setText(String text) {
      this.text = text;
   }

   public final int getRank() {
      return this.rank;
   }

   public final String getText() {
      return this.text;
   }
}
