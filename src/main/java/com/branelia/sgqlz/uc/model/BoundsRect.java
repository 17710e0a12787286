/*
 * Mutable rectangle given by four integer edges that are set one at a time. No setter checks that
 * left stays at or below right, or top at or below bottom, and every edge is zero until set.
 */
package com.branelia.sgqlz.uc.model;

public final class BoundsRect {
   private int left;
   private int top;
   private int right;
   private int bottom;

   public final int getLeft() {
      return this.left;
   }

   public final void setLeft(int left) {
      this.left = left;
   }

   public final int getTop() {
      return this.top;
   }

   public final void setTop(int top) {
      this.top = top;
   }

   public final int getRight() {
      return this.right;
   }

   public final void setRight(int right) {
      this.right = right;
   }

   public final int getBottom() {
      return this.bottom;
   }

   public final void setBottom(int bottom) {
      this.bottom = bottom;
   }
}
