/*
 * Holds four optional integers at field numbers 10 to 40, all read with input.e and written with
 * output.b. DetailInfo uses the same numbers with input.g and output.c instead, so the two
 * encodings differ even though the layouts match. Only first and third have getters here; second
 * and fourth are reached only through the read and write methods. Getters map null to 0.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class QuadInfo implements com.b.a.o, com.b.a.v, Externalizable {
   static final QuadInfo INSTANCE = new QuadInfo();
   private Integer first;
   private Integer second;
   private Integer third;
   private Integer fourth;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return QuadInfo.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      QuadInfo msg = (QuadInfo)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         // A repeated field number overwrites the earlier value rather than combining with it.
         // Unknown numbers go to input.a(field, this).
         switch(field) {
         case 10:
            msg.first = input.e();
            break;
         case 20:
            msg.second = input.e();
            break;
         case 30:
            msg.third = input.e();
            break;
         case 40:
            msg.fourth = input.e();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      // Fields are emitted in the order 10, 20, 30, 40, each only when non-null.
      QuadInfo msg = (QuadInfo)message;
      if(msg.first != null) {
         output.b(10, msg.first.intValue(), false);
      }

      if(msg.second != null) {
         output.b(20, msg.second.intValue(), false);
      }

      if(msg.third != null) {
         output.b(30, msg.third.intValue(), false);
      }

      if(msg.fourth != null) {
         output.b(40, msg.fourth.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new QuadInfo();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getFirst() {
      return this.first == null?Integer.valueOf(0):this.first;
   }

   public final Integer getThird() {
      return this.third == null?Integer.valueOf(0):this.third;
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
