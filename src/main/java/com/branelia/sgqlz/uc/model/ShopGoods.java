/*
 * A goods record read from one text line by sequential TextUtil reads, with getters and state
 * helpers for display. The integer state drives three checks: 100 or more is full, exactly -1 is
 * locked, and getStateIcon maps four bands (at least 100, 99, 0 to 98, and below 0) to drawable
 * resources. Goods count as enabled only when the flag is 1. Instances sort by id in descending
 * order.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ShopGoods implements Comparable {
   private int id;
   private String name;
   private String icon;
   private String desc;
   private String tip;
   private String detail;
   private int level;
   private int price;
   private int state;
   private int count;
   private int rank;
   private int flag;
   private final int stateHigh = 100;
   private final int stateMid = 99;
   private final int stateLow = 0;
   private final int stateNone = -1;

   public static ShopGoods parse(String line) {
      ShopGoods goods = new ShopGoods();
      StringBuilder source = new StringBuilder(line);
      // Reads must follow the column order id, name, state, price, icon, rank, desc, detail, tip,
      // level, count, flag. Reordering them shifts every later field.
      goods.id = TextUtil.readInt(source);
      goods.name = TextUtil.readString(source);
      goods.state = TextUtil.readInt(source);
      goods.price = TextUtil.readInt(source);
      goods.icon = TextUtil.readString(source);
      goods.rank = TextUtil.readInt(source);
      goods.desc = TextUtil.readString(source);
      goods.detail = TextUtil.readString(source);
      goods.tip = TextUtil.readString(source);
      goods.level = TextUtil.readInt(source);
      goods.count = TextUtil.readInt(source);
      goods.flag = TextUtil.readInt(source);
      return goods;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getIcon() {
      return this.icon;
   }

   @Override
   public final int compareTo(Object other) {
      // Subtracts this id from the other one, so larger ids come first. Example: this id 3 against
      // 7 gives 4, which places 7 before 3.
      return ((ShopGoods)other).id - this.id;
   }

   public final int getRank() {
      return this.rank;
   }

   public final String getDesc() {
      return this.desc;
   }

   public final String getDetail() {
      return this.detail;
   }

   public final String getTip() {
      return this.tip;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int getCount() {
      return this.count;
   }

   public final boolean isEnabled() {
      return this.flag == 1;
   }

   public final boolean isFull() {
      return this.state >= 100;
   }

   public final boolean isLocked() {
      // Only -1 counts as locked; other negative states fall in the lowest icon band without being
      // locked.
      return this.state == -1;
   }

   public final int getStateIcon() {
      // Example: state 120 picks txt_state_bm, 99 picks txt_state_fm, 50 picks txt_state_lc and -1
      // picks txt_state_wh.
      return this.state >= 100?R.drawable.txt_state_bm:(this.state < 100 && this.state >= 99?R.drawable.txt_state_fm:(this.state < 99 && this.state >= 0?R.drawable.txt_state_lc:R.drawable.txt_state_wh));
   }

   public final String getStateColor() {
      return this.state >= 100?"#ffffff":(this.state < 100 && this.state >= 99?"#ffffff":(this.state < 99 && this.state >= 0?"#ffffff":"#ffffff"));
   }
}
