/*
 * Mutable record of an index, title, subtitle, count and two byte codes. Subtitle is only written
 * in this class, never read. The byte codes hold values from -128 to 127.
 */
package com.branelia.sgqlz.uc.model;

public final class Flags {
   private int index;
   private String title;
   private String subtitle;
   private int count;
   private byte kindCode;
   private byte stateCode;


   public final byte getStateCode() {
      return this.stateCode;
   }

   public final void setStateCode(byte stateCode) {
      this.stateCode = stateCode;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setKindCode(byte kindCode) {
      this.kindCode = kindCode;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   public final int getCount() {
      return this.count;
   }

   public final byte getKindCode() {
      return this.kindCode;
   }

   public final String getTitle() {
      return this.title;
   }
}
