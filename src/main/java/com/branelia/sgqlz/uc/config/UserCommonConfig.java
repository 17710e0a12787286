/*
 * Holds a single row of general game settings, read from user_common.csv into instance fields and
 * exposed through getters, plus a helper that chooses how to show a reward. getKey returns the
 * file name for every row, so all rows map to the same key. parseRow writes its values straight
 * into this object, so if the file has several rows the fields end up with the last row's values.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.ui.dialog.RewardDialog2;
import com.branelia.sgqlz.uc.ui.dialog.RewardPanel;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class UserCommonConfig extends CsvCache {
   /**
    * Public and non-final: changing it alters both the file that is read and the key that is
    * returned.
    */
   public static String fileName = "user_common.csv";
   private int rank;
   private int goldCost;
   private int maxCount;
   private int iconId;
   private byte typeCode;
   private byte levelCap;
   private int expBonus;
   private int baseTime;
   private int timePerLevel;
   private int startLevel;
   private int cooldown;
   private int price;
   private byte category;
   private byte subType;
   private int duration;
   private int capacity;
   private byte tier;
   private int boostRate;
   private int limit;
   private int reserve;

   public static void openRewardDialog(Reward2 reward) {
      UserCommonConfig config = CacheManager.userCommonConfig;
      boolean usePanel;
      // The panel is used only when the player's level equals tier and is below levelCap. With
      // tier 5 and levelCap 10, level 5 gets the panel and level 6 gets the dialog.
      if(SessionData.user.getLevel() == config.tier && SessionData.user.getLevel() < config.levelCap) {
         usePanel = true;
      } else {
         usePanel = false;
      }

      if(usePanel) {
         RewardPanel panel = new RewardPanel(reward);
         panel.show();
      } else {
         RewardDialog2 dialog = new RewardDialog2(reward);
         dialog.show();
      }

   }

   @Override
   public final Object getKey(Object entry) {
      return fileName;
   }

   @Override
   public final Object parseRow(String line) {
      // Columns are read strictly in file order, so startLevel comes before expBonus here, and the
      // bare nextField calls skip columns without storing them. Adding or moving a column means
      // editing this sequence. The line itself is returned as the cached value.
      StringBuilder builder = new StringBuilder(line);
      this.rank = TextUtil.nextInt(builder);
      this.goldCost = TextUtil.nextInt(builder);
      this.maxCount = TextUtil.nextInt(builder);
      this.iconId = TextUtil.nextInt(builder);
      this.typeCode = TextUtil.nextByte(builder);
      this.levelCap = TextUtil.nextByte(builder);
      this.startLevel = TextUtil.nextInt(builder);
      this.expBonus = TextUtil.nextInt(builder);
      this.baseTime = TextUtil.nextInt(builder);
      this.timePerLevel = TextUtil.nextInt(builder);
      this.cooldown = TextUtil.nextInt(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      this.price = TextUtil.nextInt(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      this.category = TextUtil.nextByte(builder);
      this.subType = TextUtil.nextByte(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      this.duration = TextUtil.nextInt(builder);
      this.capacity = TextUtil.nextInt(builder);
      this.tier = TextUtil.nextByte(builder);
      this.boostRate = TextUtil.nextInt(builder);
      this.limit = TextUtil.nextInt(builder);
      this.reserve = TextUtil.nextInt(builder);
      return line;
   }

   @Override
   public final String getFileName() {
      return fileName;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final int getRank() {
      return this.rank;
   }

   public final int getGoldCost() {
      return this.goldCost;
   }

   public final int getReserve() {
      return this.reserve;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final byte getTypeCode() {
      return this.typeCode;
   }

   public final byte getLevelCap() {
      return this.levelCap;
   }

   public final int getPrice() {
      return this.price;
   }

   public final byte getCategory() {
      return this.category;
   }

   public final int getCooldown() {
      return this.cooldown;
   }

   public final int getIconId() {
      return this.iconId;
   }

   public final byte getTier() {
      return this.tier;
   }

   public final int getCapacity() {
      return this.capacity;
   }

   public final int getExpBonus() {
      return this.expBonus;
   }

   /**
    * Returns startLevel, the seventh column.
    */
   public final int getLevelOffset() {
      return this.startLevel;
   }

   public final int getBaseTime() {
      return this.baseTime;
   }

   public final int getTimePerLevel() {
      return this.timePerLevel;
   }

   /**
    * Returns duration, read from the column after the four skipped ones.
    */
   public final int getDays() {
      return this.duration;
   }

   /**
    * Returns boostRate, read right after tier.
    */
   public final int getBonusPercent() {
      return this.boostRate;
   }
}
