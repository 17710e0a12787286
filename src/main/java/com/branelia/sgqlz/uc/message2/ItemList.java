/*
 * Holds a count and a list of ItemInfo2 entries. The count travels as field 10, and each list
 * element travels as its own field 70, using ItemInfo2.schema() for the nested value. Nothing here
 * ties count to the list size, so each must be set separately. Numbers other than 10 and 70 go to
 * input.a(field, this).
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ItemList implements com.b.a.o, com.b.a.v, Externalizable {
   static final ItemList INSTANCE = new ItemList();
   private Integer count;
   private List items;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return ItemList.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      ItemList msg = (ItemList)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.count = input.g();
            break;
         case 70:
            // The list is created only when the first field 70 arrives, so a message with no
            // entries keeps items null. Each further field 70 appends one entry, in arrival order.
            if(msg.items == null) {
               msg.items = new ArrayList();
            }

            msg.items.add((ItemInfo2)input.a((Object)null, ItemInfo2.schema()));
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      ItemList msg = (ItemList)message;
      if(msg.count != null) {
         output.c(10, msg.count.intValue(), false);
      }

      if(msg.items != null) {
         for(ItemInfo2 item : (List<ItemInfo2>)msg.items) {
            // Null elements are skipped, so [A, null, B] is written as two field-70 entries and
            // reads back as [A, B].
            if(item != null) {
               output.a(70, item, ItemInfo2.schema(), true);
            }
         }
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new ItemList();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getCount() {
      return this.count == null?Integer.valueOf(0):this.count;
   }

   public final List getItems() {
      // The empty list returned for an unset field is not stored, so adding to it leaves this
      // message unchanged.
      return this.items == null?new ArrayList():this.items;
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
