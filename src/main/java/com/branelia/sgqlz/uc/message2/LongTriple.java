/*
 * Holds three optional Longs as fields 10, 20 and 30. Reading pulls numbers from its input until 0
 * and assigns longA, longB or longC from input.c(). It passes any other number to input.a with
 * this. Writing emits each non-null field in ascending number order. b() makes a new instance, c()
 * returns the shared defaultInstance, and the setters return this for chaining.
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

public final class LongTriple implements o, v, Externalizable {
   static final LongTriple defaultInstance = new LongTriple();
   private Long longA;
   private Long longB;
   private Long longC;

   public final LongTriple setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   @Override
   public final String a() {
      return LongTriple.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      // Only target is filled, and a null target throws as soon as a field is assigned.
      LongTriple message = (LongTriple)target;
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
            // Repeated 30 entries overwrite each other, leaving the last value read.
            message.longC = input.c();
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      LongTriple message = (LongTriple)target;
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

      if(message.longB != null) {
         output.b(20, message.longB.longValue(), false);
      }

      // Example: longA=1, longB null and longC=9 write fields 10 and 30, in that order.
      if(message.longC != null) {
         output.b(30, message.longC.longValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   public final LongTriple setLongB(Long longB) {
      this.longB = longB;
      return this;
   }

   @Override
   public final Object b() {
      return new LongTriple();
   }

   @Override
   public final v c() {
      return defaultInstance;
   }

   /**
    * Behaves like the other setters: it stores the value and returns this.
    */
   public final LongTriple setLongC(Long longC) {
      this.longC = longC;
      return this;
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
