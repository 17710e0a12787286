/*
 * Loads VIP levels from user_vip.csv as BuildingConfig2 rows keyed by kind and ordered by cost. It
 * answers lookups by kind, by the block column and by accumulated cost. After each reload it
 * records the highest kind as maxVipLevel. sumRateBetween and findVipAt walk the rows in stored
 * order and depend on that order for where they stop.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.Iterator;

public final class VipTable extends CsvTable {
   private int maxVipLevel;

   /**
    * For each row costing more than from, adds the cost step from the previous counted cost
    * divided by that row's slots, and stops after the first row whose kind reaches targetKind.
    * With from 100, rows (kind 1, cost 50), (kind 2, cost 200, slots 4), (kind 3, cost 500, slots
    * 5) and targetKind 3, the sum is 100/4 = 25 plus 300/5 = 60, giving 85.
    */
   public final float sumRateBetween(int from, int targetKind) {
      float sum = 0.0F;
      int previousCost = from;
      Iterator iterator = this.rows.iterator();

      while(iterator.hasNext()) {
         BuildingConfig2 vip = (BuildingConfig2)iterator.next();
         if(from < vip.getCost()) {
            sum += (float)(vip.getCost() - previousCost) / vip.getSlots();
            previousCost = vip.getCost();
            if(vip.getKind() >= targetKind) {
               break;
            }
         }
      }

      return sum;
   }

   /**
    * Returns the last row before the first one costing more than cost: with costs 0, 100 and 300
    * and a cost of 150, that is the row at 100. Returns null when the first row already costs
    * more.
    */
   public final BuildingConfig2 findVipAt(int cost) {
      BuildingConfig2 found = null;
      Iterator iterator = this.rows.iterator();

      while(iterator.hasNext()) {
         BuildingConfig2 vip = (BuildingConfig2)iterator.next();
         if(vip.getCost() > cost) {
            break;
         }

         found = vip;
      }

      return found;
   }

   @Override
   public final Object parseRecord(String line) {
      StringBuilder builder = new StringBuilder(line);
      BuildingConfig2 vip = new BuildingConfig2();
      vip.setKind(TextUtil.nextByte(builder));
      vip.setCost(TextUtil.nextInt(builder));
      vip.setHp(TextUtil.nextInt(builder));
      vip.setAtk(TextUtil.nextInt(builder));
      vip.setDef(TextUtil.nextInt(builder));
      vip.setName(TextUtil.nextField(builder));
      vip.setSpeed(TextUtil.nextInt(builder));
      vip.setCrit(TextUtil.nextInt(builder));
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      TextUtil.nextField(builder);
      vip.setDodge(TextUtil.nextInt(builder));
      vip.setHit(TextUtil.nextInt(builder));
      vip.setBlock(TextUtil.nextInt(builder));
      vip.setRange(TextUtil.nextInt(builder));
      vip.setCooldown(TextUtil.nextInt(builder));
      vip.setRarity(TextUtil.nextByte(builder));
      vip.setDesc(TextUtil.nextField(builder));
      vip.setIcon(TextUtil.nextField(builder));
      vip.setWeight(TextUtil.nextInt(builder));
      vip.setSlots(TextUtil.nextInt(builder));
      vip.setLevel(TextUtil.nextInt(builder));
      return vip;
   }

   @Override
   public final String getFileName() {
      return "user_vip.csv";
   }

   @Override
   public final long getKey(Object record) {
      return (long)((BuildingConfig2)record).getKind();
   }

   @Override
   public final long getSortKey(Object record) {
      return (long)((BuildingConfig2)record).getCost();
   }

   /**
    * Returns the first row with this kind, or null.
    */
   public final BuildingConfig2 findById(int kind) {
      Iterator iterator = this.rows.iterator();

      BuildingConfig2 vip;
      do {
         if(!iterator.hasNext()) {
            vip = null;
            return vip;
         }

         vip = (BuildingConfig2)iterator.next();
      } while(vip.getKind() != kind);

      return vip;
   }

   public final int getMaxVipLevel() {
      return this.maxVipLevel;
   }

   /**
    * Matches on the block value and returns the first such row, or null.
    */
   public final BuildingConfig2 findByLevel(int level) {
      Iterator iterator = this.rows.iterator();

      BuildingConfig2 vip;
      do {
         if(!iterator.hasNext()) {
            vip = null;
            return vip;
         }

         vip = (BuildingConfig2)iterator.next();
      } while(vip.getBlock() != level);

      return vip;
   }

   /**
    * Runs the parent reload first so the scan sees the newly loaded rows; maxVipLevel only rises
    * when a kind exceeds its current value.
    */
   @Override
   public final synchronized void reload() throws GameException {
      super.reload();
      Iterator iterator = this.rows.iterator();

      while(iterator.hasNext()) {
         BuildingConfig2 vip = (BuildingConfig2)iterator.next();
         if(vip.getKind() > this.maxVipLevel) {
            this.maxVipLevel = vip.getKind();
         }
      }

   }
}
