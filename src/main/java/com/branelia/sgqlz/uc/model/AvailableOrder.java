/*
 * Orders ShopData rows ascending by sort order for ShopList.getAvailable; the stored owner
 * reference is never read by compare.
 */
package com.branelia.sgqlz.uc.model;

import java.util.Comparator;

final class AvailableOrder implements Comparator {
   final ShopList owner;

   AvailableOrder(ShopList owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object first, Object second) {
      ShopData left = (ShopData)first;
      ShopData right = (ShopData)second;
      return left.getSortOrder() - right.getSortOrder();
   }
}
