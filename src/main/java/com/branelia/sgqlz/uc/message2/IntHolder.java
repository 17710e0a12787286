/*
 * Carries one optional Integer and copies it between an object and numbered fields, using number
 * 10. The read loop takes numbers from its input until it gets 0 and stores the value on each 10.
 * The write method emits the value only when it is set. writeExternal and readExternal call h.a,
 * passing this twice.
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

public final class IntHolder implements o, v, Externalizable {
   static final IntHolder defaultInstance = new IntHolder();
   private Integer intValue;

   public final IntHolder setIntValue(Integer intValue) {
      this.intValue = intValue;
      return this;
   }

   @Override
   public final String a() {
      return IntHolder.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      // Fields land on target, not on this; an object of any other class fails this cast with
      // ClassCastException.
      IntHolder message = (IntHolder)target;
      int fieldNumber = input.a(this);

      // read fields until field number 0
      while(true) {
         switch(fieldNumber) {
         case 0:
            return;
         case 10:
            // A repeated 10 overwrites the earlier value, so the last one read wins.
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
      IntHolder message = (IntHolder)target;
      // Skipping null avoids unboxing it, which would throw NullPointerException.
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
      return new IntHolder();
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
