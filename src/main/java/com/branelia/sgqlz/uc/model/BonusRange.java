/*
 * Mutable holder with the same four fields as Bonus: a kind byte, a value, and a minimum and a
 * maximum. No setter checks that the value lies between the bounds, and every field is zero until
 * set.
 */
package com.branelia.sgqlz.uc.model;

public final class BonusRange {
   private byte kind;
   private int value;
   private int minValue;
   private int maxValue;

   public final byte getKind() {
      return this.kind;
   }

   public final void setKind(byte kind) {
      this.kind = kind;
   }

   public final void setValue(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   public final void setMaxValue(int maxValue) {
      this.maxValue = maxValue;
   }

   public final int getMaxValue() {
      return this.maxValue;
   }

   public final void setMinValue(int minValue) {
      this.minValue = minValue;
   }

   public final int getMinValue() {
      return this.minValue;
   }
}
