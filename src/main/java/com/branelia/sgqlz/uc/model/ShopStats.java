/*
 * Mutable record of an id, a label, minimum and maximum bounds, a cost, a count and a bonus. Each
 * field has its own setter and stays zero or null until set, and no setter checks that the minimum
 * stays at or below the maximum.
 */
package com.branelia.sgqlz.uc.model;

public final class ShopStats {
   private int id;
   private String label;
   private int min;
   private int max;
   private int cost;
   private int count;
   private int bonus;

   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final int getMin() {
      return this.min;
   }

   public final void setMin(int min) {
      this.min = min;
   }

   public final int getMax() {
      return this.max;
   }

   public final void setMax(int max) {
      this.max = max;
   }

   public final int getCost() {
      return this.cost;
   }

   public final void setCost(int cost) {
      this.cost = cost;
   }

   public final int getBonus() {
      return this.bonus;
   }

   public final void setBonus(int bonus) {
      this.bonus = bonus;
   }

   public final String getLabel() {
      return this.label;
   }

   public final void setCount(int count) {
      this.count = count;
   }
}
