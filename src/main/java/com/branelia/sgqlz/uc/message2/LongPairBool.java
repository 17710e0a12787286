/*
 * Holds two optional Longs and an optional Boolean, mapped to field numbers 10, 20 and 40; no
 * field uses 30. The read loop takes numbers from its input until 0 and assigns the matching
 * field, so a 30 falls to the default branch and goes to input.a with this. The write method emits
 * each non-null field in the order 10, 20, 40. c() returns the shared defaultInstance, and b()
 * returns a new instance.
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

public final class LongPairBool implements o, v, Externalizable {
   static final LongPairBool defaultInstance = new LongPairBool();
   private Long longA;
   private Long longB;
   /**
    * Boxed so that unset can be told apart from false; only a non-null value is written.
    */
   private Boolean boolA;

   public final LongPairBool setBoolA(Boolean boolA) {
      this.boolA = boolA;
      return this;
   }

   public final LongPairBool setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   @Override
   public final String a() {
      return LongPairBool.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      LongPairBool message = (LongPairBool)target;
      int fieldNumber = input.a(this);

      // read fields until field number 0
      while(true) {
         switch(fieldNumber) {
         case 0:
            return;
         case 10:
            message.longA = input.c();
            break;
         case 20:
            message.longB = input.c();
            break;
         case 40:
            // Each 40 overwrites boolA with the result of input.f().
            message.boolA = input.f();
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      LongPairBool message = (LongPairBool)target;
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

      if(message.longB != null) {
         output.b(20, message.longB.longValue(), false);
      }

      // Example: longA=7, longB null and boolA=true write fields 10 and 40 only.
      if(message.boolA != null) {
         output.a(40, message.boolA.booleanValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   public final LongPairBool setLongB(Long longB) {
      this.longB = longB;
      return this;
   }

   @Override
   public final Object b() {
      return new LongPairBool();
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
