/*
 * Holds two optional Longs as fields 10 and 20 and two lists of Integers as repeated fields 30 and
 * 40. The read loop takes numbers from its input until 0. A 10 or 20 overwrites its Long, while
 * each 30 or 40 appends one value to its list and creates the list on first use. Writing emits the
 * Longs when they are set, then every non-null list element as its own entry. List entries pass
 * true as the third argument, where the single fields pass false.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongPairIntLists implements o, v, Externalizable {
   static final LongPairIntLists defaultInstance = new LongPairIntLists();
   private Long longA;
   private Long longB;
   /**
    * Null until it is set or until a 30 is read; once present, the read loop appends to it and
    * never replaces it.
    */
   private List intListA;
   private List intListB;

   public final LongPairIntLists setLongA(Long longA) {
      this.longA = longA;
      return this;
   }

   public final LongPairIntLists setIntListA(List intListA) {
      this.intListA = intListA;
      return this;
   }

   @Override
   public final String a() {
      return LongPairIntLists.class.getName();
   }

   @Override
   public final void a(l input, Object target) throws IOException {
      LongPairIntLists message = (LongPairIntLists)target;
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
            // Lazy creation keeps an absent list null, so a target with no 30 entries writes no
            // field 30. A target that already has a list gets the new values added to it.
            if(message.intListA == null) {
               message.intListA = new ArrayList();
            }

            // Each occurrence adds one element, so three 30 entries give a list of three in
            // arrival order.
            message.intListA.add(Integer.valueOf(input.g()));
            break;
         case 40:
            if(message.intListB == null) {
               message.intListB = new ArrayList();
            }

            message.intListB.add(Integer.valueOf(input.g()));
            break;
         default:
            input.a(fieldNumber, this);
         }

         fieldNumber = input.a(this);
      }
   }

   @Override
   public final void a(p output, Object target) throws IOException {
      LongPairIntLists message = (LongPairIntLists)target;
      if(message.longA != null) {
         output.b(10, message.longA.longValue(), false);
      }

      if(message.longB != null) {
         output.b(20, message.longB.longValue(), false);
      }

      if(message.intListA != null) {
         Iterator iterator = message.intListA.iterator();

         while(iterator.hasNext()) {
            Integer value = (Integer)iterator.next();
            // Null elements are skipped, so the list [1, null, 2] writes two entries for field 30.
            if(value != null) {
               output.c(30, value.intValue(), true);
            }
         }
      }

      if(message.intListB != null) {
         Iterator iterator = message.intListB.iterator();

         while(iterator.hasNext()) {
            Integer value = (Integer)iterator.next();
            if(value != null) {
               output.c(40, value.intValue(), true);
            }
         }
      }

   }

   @Override
   public final boolean a(Object target) {
      return true;
   }

   public final LongPairIntLists setLongB(Long longB) {
      this.longB = longB;
      return this;
   }

   @Override
   public final Object b() {
      return new LongPairIntLists();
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
