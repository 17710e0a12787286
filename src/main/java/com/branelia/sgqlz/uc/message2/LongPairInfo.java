/*
 * Carries two optional long values at field numbers 10 and 20, read with input.c and written with
 * output.b, with the INSTANCE from schema() and c() serving as the schema. Writing skips null
 * fields. Reading loops until field number 0 and sends any other number to input.a(field, this).
 * Getters return 0L for an unset field. Java serialization goes through com.b.a.h.a with this
 * object as both message and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongPairInfo implements com.b.a.o, com.b.a.v, Externalizable {
   static final LongPairInfo INSTANCE = new LongPairInfo();
   private Long first;
   private Long second;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return LongPairInfo.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      LongPairInfo msg = (LongPairInfo)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.first = input.c();
            break;
         case 20:
            msg.second = input.c();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      LongPairInfo msg = (LongPairInfo)message;
      if(msg.first != null) {
         // The longValue() argument selects the long overload of output.b, unlike the int calls
         // made by the Integer-based classes.
         output.b(10, msg.first.longValue(), false);
      }

      if(msg.second != null) {
         output.b(20, msg.second.longValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new LongPairInfo();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Long getFirst() {
      return this.first == null?Long.valueOf(0L):this.first;
   }

   public final Long getSecond() {
      return this.second == null?Long.valueOf(0L):this.second;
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
