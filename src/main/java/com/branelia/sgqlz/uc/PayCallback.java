/*
 * Shared listener for every pay2 order. On success it prints the order details to standard output;
 * it handles no other status.
 */
package com.branelia.sgqlz.uc;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

final class PayCallback implements UCCallbackListener
{
   @Override
   public final void callback(final int statusCode, final Object data) {
      // The cast runs before the status check, so data that is not an OrderInfo throws even on a
      // failed payment.
      final OrderInfo order = (OrderInfo)data;
      if (statusCode == 0 && order != null) {
         final String orderId = order.getOrderId();
         final float orderAmount = order.getOrderAmount();
         final int payWay = order.getPayWay();
         final String payWayName = order.getPayWayName();
         // Printed without a newline. For example, "A1,6.0,3,name" shows the id, amount, pay-way
         // code and pay-way name.
         System.out.print(new StringBuilder().append(orderId).append(",").append(orderAmount).append(",").append(payWay).append(",").append(payWayName).toString());
      }
   }
}
