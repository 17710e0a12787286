/*
 * Carries two optional integers at field numbers 10 and 20 with the same read and write calls as
 * PairInfo; only a() differs, returning this class's own name. The shared INSTANCE from schema()
 * and c() serves as the schema. Reading stops at field number 0 and hands other numbers to
 * input.a(field, this). Java serialization goes through com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairInfo2 implements com.b.a.o, com.b.a.v, Externalizable {
   static final PairInfo2 INSTANCE = new PairInfo2();
   private Integer first;
   private Integer second;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return PairInfo2.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      PairInfo2 msg = (PairInfo2)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.first = input.g();
            break;
         case 20:
            msg.second = input.g();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      // Writes first before second and skips whichever is null. Reading fields 20 then 10 still
      // fills both, because the read loop dispatches by number, not by position.
      PairInfo2 msg = (PairInfo2)message;
      if(msg.first != null) {
         output.c(10, msg.first.intValue(), false);
      }

      if(msg.second != null) {
         output.c(20, msg.second.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new PairInfo2();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getFirst() {
      // A missing value and a sent 0 both come back as 0 here.
      return this.first == null?Integer.valueOf(0):this.first;
   }

   public final Integer getSecond() {
      return this.second == null?Integer.valueOf(0):this.second;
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
