/*
 * Describes one entry carried in ItemList's field 70: four optional integers, id, level, score and
 * rank, at numbers 10 to 40. Only level uses the input.e / output.b pair, while the others use
 * input.g / output.c, so edits to that field must change the read and write methods together. Null
 * fields are not written and read back as null, which the getters report as 0. Field numbers other
 * than 10 to 40 go to input.a(field, this).
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemInfo2 implements com.b.a.o, com.b.a.v, Externalizable {
   static final ItemInfo2 INSTANCE = new ItemInfo2();
   private Integer id;
   private Integer level;
   private Integer score;
   private Integer rank;

   /**
    * ItemList passes this shared INSTANCE for every entry it reads or writes.
    */
   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return ItemInfo2.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      ItemInfo2 msg = (ItemInfo2)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.id = input.g();
            break;
         case 20:
            msg.level = input.e();
            break;
         case 30:
            msg.score = input.g();
            break;
         case 40:
            msg.rank = input.g();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      // Writes in the order id, level, score, rank. For example, with only id 7 and rank 2 set, it
      // produces fields 10 and 40 and nothing else.
      ItemInfo2 msg = (ItemInfo2)message;
      if(msg.id != null) {
         output.c(10, msg.id.intValue(), false);
      }

      if(msg.level != null) {
         output.b(20, msg.level.intValue(), false);
      }

      if(msg.score != null) {
         output.c(30, msg.score.intValue(), false);
      }

      if(msg.rank != null) {
         output.c(40, msg.rank.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new ItemInfo2();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getId() {
      return this.id == null?Integer.valueOf(0):this.id;
   }

   public final Integer getLevel() {
      return this.level == null?Integer.valueOf(0):this.level;
   }

   public final Integer getScore() {
      return this.score == null?Integer.valueOf(0):this.score;
   }

   public final Integer getRank() {
      return this.rank == null?Integer.valueOf(0):this.rank;
   }

   @Override
   public final void readExternal(ObjectInput in) throws IOException {
      com.b.a.h.a(in, this, this);
   }

   @Override
   public final void writeExternal(ObjectOutput out) throws IOException {
      com.b.a.h.a(out, this, this);
   }
}
