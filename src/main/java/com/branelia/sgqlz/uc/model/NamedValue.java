/*
 * Mutable record pairing an integer id and a name with a count.
 */
package com.branelia.sgqlz.uc.model;

public final class NamedValue {
   private int id;
   private String name;
   private int count;


   public final int getId() {
      return this.id;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final String getName() {
      return this.name;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final int getCount() {
      return this.count;
   }
}
