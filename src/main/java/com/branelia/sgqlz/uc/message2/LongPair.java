/*
 * Holds two optional Longs, longA as field 10 and longB as field 20, and copies them between an
 * object and numbered fields. The read loop takes numbers from its input until 0 and assigns the
 * matching field for 10 or 20. It hands any other number to input.a. The write method emits each
 * field only when it is set, with 10 before 20 when both are set. The setters return this for
 * chaining, and c() returns the shared defaultInstance.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongPair implements o, v, Externalizable {
   static final LongPair defaultInstance = new LongPair();
   private Long longA;
   private Long longB;

   public final LongPair setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   @Override
   public final String a() {
      return LongPair.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      LongPair message = (LongPair)target;
      int fieldNumber = input.a(this);

      // read fields until field number 0
      while(true) {
         // Order of arrival does not matter here: a 20 that comes before a 10 fills the same
         // fields.
         switch(fieldNumber) {
         case 0:
            return;
         case 10:
            message.longA = input.c();
            break;
         case 20:
            message.longB = input.c();
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      LongPair message = (LongPair)target;
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

      // Each field is checked on its own, so longA=5 with longB null writes only field 10.
      if(message.longB != null) {
         output.b(20, message.longB.longValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   public final LongPair setLongB(Long longB) {
      this.longB = longB;
      return this;
   }

   @Override
   public final Object b() {
      return new LongPair();
   }

   @Override
   public final v c() {
      return defaultInstance;
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      h.a(output, this, this);
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      h.a(input, this, this);
   }
}
