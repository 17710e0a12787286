/*
 * Wraps one optional Integer that is read from and written to numbered fields under number 10, and
 * a() reports this class's own name. The read loop runs until its input yields 0. It hands any
 * number other than 10 back to input.a along with this. c() returns the one static
 * defaultInstance, while b() creates a fresh empty instance on each call.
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

public final class IntHolderB implements o, v, Externalizable {
   static final IntHolderB defaultInstance = new IntHolderB();
   private Integer intValue;

   /**
    * Returns this so that calls can be chained.
    */
   public final IntHolderB setIntValue(Integer intValue) {
      this.intValue = intValue;
      return this;
   }

   @Override
   public final String a() {
      return IntHolderB.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      IntHolderB message = (IntHolderB)target;
      int fieldNumber = input.a(this);

      // read fields until field number 0
      while(true) {
         switch(fieldNumber) {
         case 0:
            return;
         case 10:
            // Each 10 replaces any value already on the target.
            message.intValue = input.g();
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      IntHolderB message = (IntHolderB)target;
      // An unset value produces no output at all.
      if(message.intValue != null) {
         output.c(10, message.intValue.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   @Override
   public final Object b() {
      return new IntHolderB();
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
