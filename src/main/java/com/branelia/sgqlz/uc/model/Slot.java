/*
 * Non-final base record holding an id, level, label and source ArmyInfo. The fields are protected,
 * so subclasses can set them directly, but the accessors are final and cannot be overridden.
 */
package com.branelia.sgqlz.uc.model;

public class Slot {
   protected int id;
   protected int level;
   protected String label;
   protected ArmyInfo source;


   public final int getId() {
      return this.id;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setSource(ArmyInfo source) {
      this.source = source;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setLevel(int level) {
      this.level = level;
   }

   public final String getLabel() {
      return this.label;
   }

   public final ArmyInfo getSource() {
      return this.source;
   }
}
