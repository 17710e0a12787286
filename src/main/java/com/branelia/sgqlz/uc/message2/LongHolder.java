/*
 * Wraps one optional Long and moves it between an object and numbered fields under number 10.
 * Reading takes numbers from the input until 0 arrives and stores the result of input.c() on each
 * 10. Any other number goes to input.a. Writing emits longA only when it is set, and writeExternal
 * and readExternal delegate to h.a, passing this twice.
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

public final class LongHolder implements o, v, Externalizable {
   static final LongHolder defaultInstance = new LongHolder();
   private Long longA;

   public final LongHolder setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   @Override
   public final String a() {
      return LongHolder.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      // A null target passes this cast, but it throws NullPointerException as soon as a 10 is
      // assigned.
      LongHolder message = (LongHolder)target;
      int fieldNumber = input.a(this);

      // read fields until field number 0
      while(true) {
         switch(fieldNumber) {
         case 0:
            return;
         case 10:
            message.longA = input.c();
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      LongHolder message = (LongHolder)target;
      // Null is skipped rather than unboxed.
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   @Override
   public final Object b() {
      return new LongHolder();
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
