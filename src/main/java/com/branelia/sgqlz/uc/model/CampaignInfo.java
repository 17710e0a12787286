/*
 * Wraps one campaign id with its cached level and map definitions and the player's progress, and
 * derives from them reward lists, bonus totals, daily run counts, unlock messages and display
 * assets. The constructor reads the cache tables, so a GameException there aborts construction.
 * applyProgress copies difficulty and the progress record from an order; until it runs, difficulty
 * is 0 and progress is null, so collectRewards uses the normal group and computeBonusCounts counts
 * no used runs. computeBonusCounts feeds resetMessage and getBonusCounts, and getMapEntries feeds
 * both collectRewards and getExtraEntries.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.DetailInfo;
import com.branelia.sgqlz.uc.message2.OrderInfo;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CampaignInfo {
   private int campaignId;
   private Unit2 levelInfo;
   private BattleMap mapInfo;
   /**
    * Filled only when the map is not enabled; otherwise it stays null.
    */
   private List conditions;
   /**
    * Set by applyProgress; above 0 picks the hard-mode base reward group, and above 1 also picks
    * stamina groups for the extra entries.
    */
   private int difficulty;
   private DetailInfo progress;
   private int progressLevel;


   /**
    * mapInfo is used at once, so the id must have an entry in propCampaignModeTable as well as in
    * propCampaignTable.
    */
   public CampaignInfo(int campaignId) throws GameException {
      this.campaignId = campaignId;
      this.levelInfo = (Unit2)CacheManager.propCampaignTable.get(Integer.valueOf(campaignId));
      this.mapInfo = (BattleMap)CacheManager.propCampaignModeTable.get(Integer.valueOf(campaignId));
      if(!this.mapInfo.isEnabled()) {
         this.conditions = CacheManager.campaignTable.getList(this.mapInfo.getFlag());
      }

   }

   /**
    * Group 0 means no group and adds nothing; otherwise each spoil at the given level is added as
    * its def, speed and crit values.
    */
   private static void addRewardItems(int groupId, int level, Reward2 reward) {
      if(groupId != 0) {
         Iterator iterator = CacheManager.propCampaignSpoilsTable.getSpoils(groupId, level).iterator();

         while(iterator.hasNext()) {
            Attributes2 item = (Attributes2)iterator.next();
            reward.addEntry(item.getDef(), item.getSpeed(), item.getCrit());
         }
      }

   }

   /**
    * An entry whose LimitEntry constructor throws is printed and skipped, and the remaining
    * entries are still added; group 0 adds nothing.
    */
   private static void addBonusEntries(int groupId, ArrayList entries) {
      if(groupId != 0) {
         Iterator iterator = CacheManager.campaignTroopTable.getList(groupId).iterator();

         while(iterator.hasNext()) {
            BonusEntry bonus = (BonusEntry)iterator.next();

            try {
               entries.add(new LimitEntry(bonus.getAmount(), bonus.getExtra()));
            } catch (GameException e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Drops null, so callers can pass a message that was never set without checking it first.
    */
   private static void addMessage(String message, ArrayList messages) {
      if(message != null) {
         messages.add(message);
      }

   }

   /**
    * The id is passed as both the first and third argument; id 0 or a GameException gives null, so
    * thumbnail slots can be null.
    */
   private static Equipment loadSceneImage(int id) {
      Object image = null;
      if(id != 0) {
         try {
            image = CacheManager.heroTable.createHeroUnit(id, 0, id);
         } catch (GameException e) {
            Log.e("CampaignInfoClient", e.resolveMessage());
         }
      }

      return (Equipment)image;
   }

   private List getMapEntries() {
      ArrayList empty = new ArrayList();
      int mapId = this.mapInfo.getMapId();
      // Map id 0 gives a fresh empty list instead of a table lookup.
      return mapId != 0?CacheManager.propCampaignBossTable.getList(mapId):empty;
   }

   /**
    * Keeps only entries whose strength is exactly 10000; collectRewards handles entries below
    * 10000 separately, and entries above 10000 fall into neither group.
    */
   private ArrayList getExtraEntries() {
      ArrayList entries = new ArrayList();
      Iterator iterator = this.getMapEntries().iterator();

      while(iterator.hasNext()) {
         Stats stats = (Stats)iterator.next();
         if(10000 == stats.getStrength()) {
            entries.add(stats);
         }
      }

      return entries;
   }

   public final int getCampaignId() {
      return this.campaignId;
   }

   /**
    * Returns null unless used runs reach the allowed count plus extra, and a zero allowance never
    * gives the message. Example: counts {5, 3} with extra 2 gives a limit of 5, and 5 >= 5 returns
    * the message; counts {5, 0} returns null.
    */
   public final String resetMessage(int extra) {
      String message = null;
      int[] counts = this.computeBonusCounts();
      int limit = extra + counts[1];
      if(counts[0] >= limit && counts[1] != 0) {
         message = "抱歉,副本通关次数已耗尽,请重置";
      }

      return message;
   }

   public final void applyProgress(OrderInfo order) {
      this.difficulty = order.getStatus();
      this.progress = order.getDetail();
      this.progressLevel = order.getAmount();
   }

   public final int getDifficulty() {
      return this.difficulty;
   }

   /**
    * Adds rewards in three steps: the base group, then one append entry for this campaign and
    * level, then one group for each strength-10000 map entry.
    */
   public final Reward2 collectRewards(int level) {
      int groupId;
      if(this.difficulty > 0) {
         groupId = this.mapInfo.getHeight();
      } else {
         groupId = this.mapInfo.getWidth();
      }

      Reward2 reward = new Reward2();
      addRewardItems(groupId, level, reward);
      ArrayList normalEntries = new ArrayList();
      Iterator iterator = this.getMapEntries().iterator();

      Stats stats;
      while(iterator.hasNext()) {
         stats = (Stats)iterator.next();
         if(10000 > stats.getStrength()) {
            normalEntries.add(stats);
         }
      }

      // The append entry is added at most once, however many entries have strength below 10000.
      if(!ListUtil.isEmpty(normalEntries)) {
         RewardEntry entry = (RewardEntry)CacheManager.campaignSpoilsAppendTable.find(this.campaignId, level);
         if(entry != null) {
            reward.addEntry(entry.getThird(), entry.getFourth(), entry.getFifth());
         }
      }

      Iterator extraIterator = this.getExtraEntries().iterator();

      while(extraIterator.hasNext()) {
         stats = (Stats)extraIterator.next();
         int extraGroupId;
         // Difficulty 1 counts as hard for the base group but still uses intellect here; only 2
         // and above use stamina.
         if(this.difficulty > 1) {
            extraGroupId = stats.getStamina();
         } else {
            extraGroupId = stats.getIntellect();
         }

         addRewardItems(extraGroupId, level, reward);
      }

      return reward;
   }

   public final BattleMap getMapInfo() {
      return this.mapInfo;
   }

   public final Unit2 getLevelInfo() {
      return this.levelInfo;
   }

   /**
    * The act record is keyed by the level's getLevel value; a GameException from the lookup gives
    * 0 stars.
    */
   public final int getStars() {
      int stars;
      try {
         stars = ((BattleRecord)CacheManager.propActTable.get(Integer.valueOf(this.levelInfo.getLevel()))).getStarCount();
      } catch (GameException e) {
         Log.e("CampaignInfoClient", e.resolveMessage());
         stars = 0;
      }

      return stars;
   }

   /**
    * Equal only for the exact same class and campaign id; hashCode is derived from the same id, so
    * the two stay consistent.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(other == null) {
            equal = false;
         } else if(this.getClass() != other.getClass()) {
            equal = false;
         } else {
            CampaignInfo that = (CampaignInfo)other;
            if(this.campaignId != that.campaignId) {
               equal = false;
            }
         }
      }

      return equal;
   }

   /**
    * Always returns three slots; all stay null when mapInfo is null.
    */
   public final Equipment[] getThumbnails() {
      Equipment[] images = new Equipment[3];
      if(this.mapInfo != null) {
         images[0] = loadSceneImage(this.mapInfo.getStartX());
         images[1] = loadSceneImage(this.mapInfo.getStartY());
         images[2] = loadSceneImage(this.mapInfo.getEndX());
      }

      return images;
   }

   /**
    * An empty group or group id 0 gives a total of 0.
    */
   public final int getTotalBonus() {
      ArrayList entries = new ArrayList();
      addBonusEntries(this.mapInfo.getFlags(), entries);
      Iterator iterator = entries.iterator();

      int total;
      for(total = 0; iterator.hasNext(); total += ((LimitEntry)iterator.next()).getCount()) {
      }

      return total;
   }

   public final ArrayList getExtraBonus() {
      ArrayList entries = new ArrayList();
      // The group id for the extra entries is the map's max level value.
      addBonusEntries(this.mapInfo.getMaxLevel(), entries);
      return entries;
   }

   @Override
   public final int hashCode() {
      return this.campaignId + 31;
   }

   public final boolean isHardMode() {
      return this.difficulty > 0;
   }

   /**
    * Returns {0, 0} when mapInfo is null or its flag is 0, and computeBonusCounts otherwise.
    */
   public final int[] getBonusCounts() {
      int[] counts = new int[]{0, 0};
      int flag;
      if(this.mapInfo != null) {
         flag = this.mapInfo.getFlag();
      } else {
         flag = 0;
      }

      if(flag != 0) {
         counts = this.computeBonusCounts();
      }

      return counts;
   }

   /**
    * Returns {used, allowed}. Allowed is the count of the first time window that contains the
    * current second of the day, plus the player's atk for hero levels. Used is the progress
    * record's third value, taken only when the current time falls in its first-to-second range and
    * its fourth value equals today's day index.
    */
   public final int[] computeBonusCounts() {
      int[] counts = new int[]{0, 0};
      if(this.mapInfo.getFlag() != 0) {
         List windows = CacheManager.campaignTable.getList(this.mapInfo.getFlag());
         if(!windows.isEmpty()) {
            int now = DateUtil.secondsSinceMidnight();
            Iterator iterator = windows.iterator();

            while(iterator.hasNext()) {
               TimeWindow window = (TimeWindow)iterator.next();
               if(window.getStartTime() <= now && now <= window.getEndTime()) {
                  counts[1] = window.getCount();
                  // Stops at the first matching window, so when windows overlap the earlier one in
                  // the list wins.
                  break;
               }
            }

            if(this.levelInfo.isHero()) {
               BuildingConfig2 playerStats = SessionData.getPlayerStats();
               if(playerStats != null) {
                  counts[1] += playerStats.getAtk();
               }
            }

            if(this.progress != null) {
               // day index in UTC+8
               int today = (int)((GameContext.currentTimeMillis() + 28800000L) / 86400000L);
               // A record from another day adds nothing. Example: 57600000 ms gives (57600000 +
               // 28800000) / 86400000 = day 1.
               if(this.progress.getFirst().intValue() <= now && now <= this.progress.getSecond().intValue() && today == this.progress.getFourth().intValue()) {
                  counts[0] += this.progress.getThird().intValue();
               }
            }
         }
      }

      return counts;
   }

   /**
    * Collects up to two messages: a level gate when the user's level is below the level's star
    * value, and a prerequisite message when the map names a previous troop that is not in hard
    * mode. An empty list means no restriction.
    */
   public final ArrayList getRestrictions() {
      ArrayList messages = new ArrayList();
      Object message = null;
      if(SessionData.user.getLevel() < this.levelInfo.getStar()) {
         message = "等级(" + this.levelInfo.getStar() + ")开放";
      }

      addMessage((String)message, messages);
      // Cleared so the first message is not added a second time when the second check finds
      // nothing.
      message = null;
      if(this.mapInfo.getIndex() != 0) {
         General general = SessionData.gameDataLoader.findActive(this.levelInfo.getLevel());
         if(general != null) {
            CampaignInfo previous = general.findTroop(this.mapInfo.getIndex());
            if(previous != null && !previous.isHardMode()) {
               message = "抱歉,您需要先通关战役\"" + previous.levelInfo.getDesc() + "\"";
            }
         }
      }

      addMessage((String)message, messages);
      return messages;
   }

   public final String getName() {
      return this.levelInfo.getName();
   }

   public final String getDescription() {
      // The description is read from the level's icon field.
      return this.levelInfo.getIcon();
   }

   public final String getMapImage() {
      // Falls back to battle_map.jpg when there is no map or its image name is empty.
      return this.mapInfo != null && !TextUtil.isEmpty(this.mapInfo.getImageName())?this.mapInfo.getImageName():"battle_map.jpg";
   }

   public final String getMapPath() {
      String path = "";
      // Column value 2 with a description returns the description; otherwise a non-empty image
      // name returns the title; otherwise the result is an empty string.
      if(this.mapInfo.getCol() == 2 && !TextUtil.isEmpty(this.mapInfo.getDesc())) {
         path = this.mapInfo.getDesc();
      } else if(this.mapInfo != null && !TextUtil.isEmpty(this.mapInfo.getImageName())) {
         path = this.mapInfo.getTitle();
      }

      return path;
   }
}
