/*
 * Mutable pair of integer x and y with plain accessors.
 */
package com.branelia.sgqlz.uc.model;

public final class Coordinate {
   private int x;
   private int y;


   public final int getX() {
      return this.x;
   }

   public final void setX(int x) {
      this.x = x;
   }

   public final int getY() {
      return this.y;
   }

   public final void setY(int y) {
      this.y = y;
   }
}
