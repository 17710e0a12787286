/*
 * Holds an order's integer id, status and amount at field numbers 10, 20 and 50, plus a nested
 * DetailInfo at 40 that is read and written through DetailInfo.schema(). No case handles 30, so
 * that number falls to input.a(field, this) like any unknown one. Writing emits fields in the
 * order 10, 20, 40, 50, and only those that are non-null. Getters substitute 0, or an empty
 * DetailInfo, for unset fields.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class OrderInfo implements com.b.a.o, com.b.a.v, Externalizable {
   static final OrderInfo INSTANCE = new OrderInfo();
   private Integer orderId;
   private Integer status;
   private DetailInfo detail;
   private Integer amount;

   public static com.b.a.v schema() {
      return INSTANCE;
   }

   @Override
   public final String a() {
      return OrderInfo.class.getName();
   }

   @Override
   public final void a(com.b.a.l input, Object message) throws IOException {
      OrderInfo msg = (OrderInfo)message;

      // field number 0 marks the end of the message
      for(int field = input.a(this); field != 0; field = input.a(this)) {
         switch(field) {
         case 10:
            msg.orderId = input.g();
            break;
         case 20:
            msg.status = input.g();
            break;
         case 40:
            // The current detail, null the first time, is handed to input.a, and whatever it
            // returns replaces the field. A second field 40 therefore passes the first result back
            // in.
            msg.detail = input.a(msg.detail, DetailInfo.schema());
            break;
         case 50:
            msg.amount = input.g();
            break;
         default:
            input.a(field, this);
         }
      }

   }

   @Override
   public final void a(com.b.a.p output, Object message) throws IOException {
      OrderInfo msg = (OrderInfo)message;
      if(msg.orderId != null) {
         output.c(10, msg.orderId.intValue(), false);
      }

      if(msg.status != null) {
         output.c(20, msg.status.intValue(), false);
      }

      if(msg.detail != null) {
         // A DetailInfo whose own fields are all null is still a non-null reference here, so it is
         // still written under field 40.
         output.a(40, msg.detail, DetailInfo.schema(), false);
      }

      if(msg.amount != null) {
         output.c(50, msg.amount.intValue(), false);
      }

   }

   @Override
   public final boolean a(Object message) {
      return true;
   }

   @Override
   public final Object b() {
      return new OrderInfo();
   }

   @Override
   public final com.b.a.v c() {
      return INSTANCE;
   }

   public final Integer getOrderId() {
      return this.orderId == null?Integer.valueOf(0):this.orderId;
   }

   public final Integer getStatus() {
      return this.status == null?Integer.valueOf(0):this.status;
   }

   public final DetailInfo getDetail() {
      // The new DetailInfo returned when the field is unset is not stored. Setting values on it
      // does not change this order, and all of its getters give 0.
      return this.detail == null?new DetailInfo():this.detail;
   }

   public final Integer getAmount() {
      return this.amount == null?Integer.valueOf(0):this.amount;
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
