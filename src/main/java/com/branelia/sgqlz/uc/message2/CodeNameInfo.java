/*
 * Holds an optional integer code and string name, and serializes itself. The write method emits
 * only the fields that are set, under numbers 10 and 20. The read method loops over incoming field
 * numbers and fills the matching field. The shared INSTANCE is returned by both schema() and c(),
 * so one object acts as the schema, while b() makes the fresh instances that reading fills. Java
 * serialization goes through readExternal and writeExternal, which hand this object to com.b.a.h.a
 * as both message and schema.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CodeNameInfo implements com.b.a.o, com.b.a.v, Externalizable {
   static final CodeNameInfo INSTANCE = new CodeNameInfo();
   private Integer code;
   private String name;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   /**
    * Returns this so calls chain, e.g. new CodeNameInfo().setCode(3).setName("x"). Passing null
    * makes the write method omit that field.
    */
   public final CodeNameInfo setCode(Integer value) {
      this.code = value;
      return this;
   }

   public final CodeNameInfo setName(String value) {
      this.name = value;
      return this;
   }

   @Override
   public final String a() {
      return CodeNameInfo.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      CodeNameInfo msg = (CodeNameInfo)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.code = input.g();
            break;
         case 20:
            msg.name = input.i();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      CodeNameInfo msg = (CodeNameInfo)message;
      if(msg.code != null) {
         output.c(10, msg.code.intValue(), false);
      }

      if(msg.name != null) {
         output.a(20, msg.name, false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new CodeNameInfo();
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
