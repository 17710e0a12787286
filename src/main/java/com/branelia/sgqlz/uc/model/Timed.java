/*
 * Base for amounts counted against a remaining total. Subclasses report what remains, and the
 * pending amount is stored here.
 */
package com.branelia.sgqlz.uc.model;

public abstract class Timed {
   protected int pending;

   public abstract int getRemaining();

   public void setPending(int pending) {
      this.pending = pending;
   }

   public int getPending() {
      return this.pending;
   }

   /** The chosen amount: the stored pending value. */
   public int getCount() {
      return this.pending;
   }
}
