/*
 * Builds a two-integer message: setFirst and setSecond fill fields 10 and 20 and return this for
 * chaining, and the write method emits only what was set. There are no getters, so the fields are
 * reached only through the read and write methods. For example, new RequestBuilder().setFirst(1)
 * writes just field 10. The shared INSTANCE from schema() and c() serves as the schema, and Java
 * serialization goes through com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RequestBuilder implements com.b.a.o, com.b.a.v, Externalizable {
   static final RequestBuilder INSTANCE = new RequestBuilder();
   private Integer first;
   private Integer second;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   public final RequestBuilder setFirst(Integer value) {
      this.first = value;
      return this;
   }

   @Override
   public final String a() {
      return RequestBuilder.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      RequestBuilder msg = (RequestBuilder)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.first = input.g();
            break;
         case 20:
            msg.second = input.g();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      RequestBuilder msg = (RequestBuilder)message;
      if(msg.first != null) {
         output.c(10, msg.first.intValue(), false);
      }

      if(msg.second != null) {
         output.c(20, msg.second.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   /**
    * May be called before or after setFirst; the write method still emits 10 before 20 regardless
    * of call order.
    */
   public final RequestBuilder setSecond(Integer value) {
      this.second = value;
      return this;
   }

   @Override
   public final Object b() {
      return new RequestBuilder();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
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
