/*
 * Stores two optional Longs, an optional Integer and an optional Boolean under field numbers 10,
 * 20, 30 and 40, and copies them between an object and numbered fields. Reading continues until
 * its input yields 0 and writes into the passed target, so fields absent from the input keep the
 * target's prior values. Writing outputs only the non-null fields, 10 through 40 in order.
 * a(Object) returns true for every argument.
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

public final class LongPairIntBoolB implements o, v, Externalizable {
   static final LongPairIntBoolB defaultInstance = new LongPairIntBoolB();
   private Long longA;
   private Long longB;
   private Integer intA;
   /**
    * Null marks the field unset and keeps it out of the output.
    */
   private Boolean boolA;

   public final LongPairIntBoolB setBoolA(Boolean boolA) {
      this.boolA = boolA;
      return this;
   }

   public final LongPairIntBoolB setIntA(Integer intA) {
      this.intA = intA;
      return this;
   }

   public final LongPairIntBoolB setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   @Override
   public final String a() {
      return LongPairIntBoolB.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      // Work happens on target, which need not be this.
      LongPairIntBoolB message = (LongPairIntBoolB)target;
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
         case 30:
            message.intA = input.g();
            break;
         case 40:
            // A second 40 replaces the first, so nothing accumulates.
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
      LongPairIntBoolB message = (LongPairIntBoolB)target;
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

      if(message.longB != null) {
         output.b(20, message.longB.longValue(), false);
      }

      // Example: intA=3 and boolA=false with both Longs null write fields 30 and 40 only.
      if(message.intA != null) {
         output.c(30, message.intA.intValue(), false);
      }

      if(message.boolA != null) {
         output.a(40, message.boolA.booleanValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   public final LongPairIntBoolB setLongB(Long longB) {
      this.longB = longB;
      return this;
   }

   @Override
   public final Object b() {
      return new LongPairIntBoolB();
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
