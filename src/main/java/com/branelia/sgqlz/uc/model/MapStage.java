/*
 * Describes one stage parsed from a delimited text record and tracks the player's progress against
 * it. parse reads six integers and a label in a fixed order, then looks up the item detail by
 * infoId. currentLevel stays 0 until loadCurrentLevel copies the owned amount of that item, so
 * isLevelReached should be called after it; isRankReached reads the user's rank each time it is
 * called.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class MapStage {
   /**
    * Shared mutable array; writing to it changes the values every caller sees.
    */
   public static final int[] STAGE_TYPES = new int[]{1, 2, 3};
   private int sequence;
   private int infoId;
   private int requiredLevel;
   private int stageLevel;
   private int requiredRank;
   private int stageIndex;
   private String label;
   private SkillProperty detail;
   private int currentLevel;


   /**
    * The text must list sequence, info id, required level, stage level, required rank, stage index
    * and label in that order. A failed detail lookup is printed and leaves detail null.
    */
   public static MapStage parse(String text) {
      StringBuilder builder = new StringBuilder(text);
      MapStage stage = new MapStage();
      stage.sequence = TextUtil.nextInt(builder);
      stage.infoId = TextUtil.nextInt(builder);
      stage.requiredLevel = TextUtil.nextInt(builder);
      stage.stageLevel = TextUtil.nextInt(builder);
      stage.requiredRank = TextUtil.nextInt(builder);
      stage.stageIndex = TextUtil.nextInt(builder);
      stage.label = TextUtil.nextString(builder);

      try {
         stage.detail = (SkillProperty)CacheManager.propItemTable.get(Integer.valueOf(stage.infoId));
      } catch (GameException e) {
         e.printStackTrace();
      }

      return stage;
   }

   /**
    * Returns the last stage with a matching index, or a new default stage with zero fields and a
    * null label when none matches, so the result is never null.
    */
   public static MapStage findByStageIndex(List stages, int stageIndex) {
      MapStage found = new MapStage();
      Iterator iterator = stages.iterator();

      while(iterator.hasNext()) {
         MapStage stage = (MapStage)iterator.next();
         if(stage.stageIndex == stageIndex) {
            found = stage;
         }
      }

      return found;
   }

   public final boolean isLevelReached() {
      return this.requiredLevel <= this.currentLevel;
   }

   public final boolean isRankReached() {
      return SessionData.user.getRoleRank() >= this.requiredRank;
   }

   public final String getLabel() {
      return this.label;
   }

   public final SkillProperty getDetail() {
      return this.detail;
   }

   public final int getCurrentLevel() {
      return this.currentLevel;
   }

   public final int getSequence() {
      return this.sequence;
   }

   public final int getRequiredLevel() {
      return this.requiredLevel;
   }

   public final int getRequiredRank() {
      return this.requiredRank;
   }

   public final int getStageIndex() {
      return this.stageIndex;
   }

   /**
    * Returns this for chaining; an item not in the set gives level 0.
    */
   public final MapStage loadCurrentLevel() {
      ItemInstance item = SessionData.itemSet.getItem(this.infoId);
      int level;
      if(item == null) {
         level = 0;
      } else {
         level = item.getAmount();
      }

      this.currentLevel = level;
      return this;
   }
}
