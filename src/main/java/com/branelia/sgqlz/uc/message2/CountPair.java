/*
 * Carries two optional integers, total and limit, at field numbers 10 and 20, using the shared
 * INSTANCE from schema() and c() as the schema. Writing emits only non-null fields. Reading walks
 * field numbers until 0 and passes any number other than 10 or 20 to input.a(field, this). The
 * getters turn an unset field into 0, so callers cannot tell an absent value from a sent 0. Java
 * serialization delegates to com.b.a.h.a with this object as both message and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountPair implements com.b.a.o, com.b.a.v, Externalizable {
   static final CountPair INSTANCE = new CountPair();
   private Integer total;
   private Integer limit;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return CountPair.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      CountPair msg = (CountPair)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.total = input.g();
            break;
         case 20:
            // Field 20 is read with input.e rather than the input.g used for field 10, matching
            // output.b in the write method. A change to one side needs the same change on the
            // other, so that a written message reads back the same way.
            msg.limit = input.e();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      CountPair msg = (CountPair)message;
      if(msg.total != null) {
         output.c(10, msg.total.intValue(), false);
      }

      if(msg.limit != null) {
         output.b(20, msg.limit.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new CountPair();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getTotal() {
      return this.total == null?Integer.valueOf(0):this.total;
   }

   public final Integer getLimit() {
      return this.limit == null?Integer.valueOf(0):this.limit;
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
