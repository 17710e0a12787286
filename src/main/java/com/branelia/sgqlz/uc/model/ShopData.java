/*
 * One row of the shop table, read from a text line by sequential TextUtil reads, plus lookups of
 * the goods it sells. The kind field selects the goods type: 1 is a prop resolved from
 * propItemTable, and 2 is a card resolved through equipmentInitTable and then two more tables; any
 * other kind leaves all four references null. Display price and time text query CacheManager's
 * shopTable discount and shopItemTable bonus for the same kind and id. Rows sort by kind and then
 * by sort order, and two rows are equal when kind and goods id match.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ShopData implements Comparable {
   private byte kind;
   private int goodsId;
   private byte category;
   private int sortOrder;
   private int shopId;
   private int limit;
   private int unlockLevel;
   private int price;
   private int stock;
   private Equipment2 heroData;
   private SkillProperty prop;
   private EquipBuyInfo cardData;
   private EquipTypeInfo equipData;

   public final byte getCategory() {
      return this.category;
   }

   public final int getSortOrder() {
      return this.sortOrder;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final int getUnlockLevel() {
      return this.unlockLevel;
   }

   public final boolean isProp() {
      return this.kind == 1;
   }

   public final boolean isCard() {
      return this.kind == 2;
   }

   public final SkillProperty getProp() {
      return this.prop;
   }

   public final Equipment2 getHeroData() {
      return this.heroData;
   }

   public final EquipBuyInfo getCardData() {
      return this.cardData;
   }

   public final EquipTypeInfo getEquipData() {
      return this.equipData;
   }

   public final int getGoodsId() {
      return this.goodsId;
   }

   public final boolean hasStock() {
      // Any nonzero stock counts, including negative values.
      return this.stock != 0;
   }

   public final int getStock() {
      return this.stock;
   }

   public final int getPrice() {
      return this.price;
   }

   // Discount combined with an optional bonus, as a percentage rounded down to tens.
   public final int getDisplayPrice() {
      int rate = 100;
      if(this.isProp()) {
         int id = this.prop.getId();
         // Keyed by kind 1 and the resolved prop's own id, so the prop lookup in parse must have
         // succeeded.
         int discount = CacheManager.shopTable.getDiscount((byte)1, id);
         Bonus bonus = CacheManager.shopItemTable.getBonus((byte)1, id);
         // Example: discount 80 and bonus 90 give 0.9 × 0.8 × 10 = 7.2, cast to 7, so the method
         // returns 70. With no bonus, a discount of 80 gives 8 and the method returns 80.
         rate = bonus != null?(int)(bonus.getValue() / 100.0F * (discount / 100.0F) * 10.0F):(int)(discount / 100.0F * 10.0F);
      } else if(this.isCard()) {
         int id = this.cardData.getId();
         int discount = CacheManager.shopTable.getDiscount((byte)2, id);
         Bonus bonus = CacheManager.shopItemTable.getBonus((byte)2, id);
         rate = bonus != null?(int)(bonus.getValue() / 100.0F * (discount / 100.0F) * 10.0F):(int)(discount / 100.0F * 10.0F);
      }

      return rate * 10;
   }

   public static ShopData parse(String line) {
      ShopData data = new ShopData();
      StringBuilder source = new StringBuilder(line);
      // Field reads follow the column order of the line. Price is read last, after the table
      // lookups.
      data.kind = TextUtil.readByte(source);
      data.goodsId = TextUtil.readInt(source);
      data.category = TextUtil.readByte(source);
      data.sortOrder = TextUtil.readInt(source);
      data.shopId = TextUtil.readInt(source);
      data.limit = TextUtil.readInt(source);
      data.unlockLevel = TextUtil.readInt(source);
      data.stock = TextUtil.readInt(source);

      // A failed lookup is logged and leaves the remaining references null; the price is still
      // read.
      try {
         if(data.isProp()) {
            data.prop = (SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(data.goodsId));
         } else if(data.isCard()) {
            data.cardData = (EquipBuyInfo)CacheManager.equipmentInitTable.get(Integer.valueOf(data.goodsId));
            // The card's amount is the key into propEquipmentTable, and its currency type is the
            // key into equipmentDescTable.
            data.heroData = (Equipment2)CacheManager.propEquipmentTable.get(Integer.valueOf(data.cardData.getAmount()));
            data.equipData = (EquipTypeInfo)CacheManager.equipmentDescTable.get(Byte.valueOf(data.cardData.getCurrencyType()));
         }
      } catch (GameException e) {
         Log.e("ShopData", e.getMessage());
      }

      data.price = TextUtil.readInt(source);
      return data;
   }

   @Override
   public final int compareTo(Object other) {
      ShopData data = (ShopData)other;
      // Example: rows of kinds 1 and 2 order by kind alone. Two kind-1 rows with sort orders 5 and
      // 3 give 2, so the second row comes first.
      return this.kind == data.kind?this.sortOrder - data.sortOrder:this.kind - data.kind;
   }

   public final byte getKind() {
      return this.kind;
   }

   /**
    * Returns an empty string when neither a discount nor a bonus applies, or when the type is not
    * 1 or 2. The type picks which reference is read, so it must match this row's kind.
    */
   public final String getTimeText(byte type) {
      String text = "";
      int id;
      if(1 == type) {
         id = this.prop.getId();
         // A discount takes precedence: its remaining time from shopTable is shown and any bonus
         // is ignored.
         if(100 != CacheManager.shopTable.getDiscount(type, id)) {
            text = DateUtil.formatDurationFull(CacheManager.shopTable.getRemainingTime(type, id));
         } else {
            Bonus bonus = CacheManager.shopItemTable.getBonus(type, id);
            if(bonus != null && 100 != bonus.getValue()) {
               // a bonus lasts until the end of the day
               text = DateUtil.formatDurationFull(86400 - DateUtil.secondsSinceMidnight());
            }
         }
      } else if(2 == type) {
         id = this.cardData.getId();
         if(100 != CacheManager.shopTable.getDiscount(type, id)) {
            text = DateUtil.formatDurationFull(CacheManager.shopTable.getRemainingTime(type, id));
         } else {
            Bonus bonus = CacheManager.shopItemTable.getBonus(type, id);
            if(bonus != null && 100 != bonus.getValue()) {
               text = DateUtil.formatDurationFull(86400 - DateUtil.secondsSinceMidnight());
            }
         }
      }

      return text;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         ShopData data = (ShopData)other;
         // Equality uses only kind and goods id; price, stock and sort order are ignored.
         return this.kind != data.kind?false:(this.goodsId != data.goodsId?false:true);
      }
   }
}
