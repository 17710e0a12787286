/*
 * Groups reward rows from training_rewards.csv by id through LazyLoadTable, with each group
 * ordered by a key packed from type and subtype. For a given id, only rows whose enabled flag is
 * set count. getRewardBundle sums those rows into a Reward2, and hasRewards reports whether any
 * exist.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.RewardEntry3;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class TrainingRewardTable extends LazyLoadTable {
   /**
    * Copies the group before filtering so the table's own list is left untouched; an unknown id
    * gives an empty list.
    */
   private List getEnabledRewards(int id) {
      List enabled = new ArrayList();
      List candidates = new ArrayList();
      List group = this.getList((long)id);
      if(!ListUtil.isEmpty(group)) {
         candidates.addAll(group);
      }

      if(!ListUtil.isEmpty(candidates)) {
         for(RewardEntry3 entry : (List<RewardEntry3>)candidates) {
            if(entry.isEnabled()) {
               enabled.add(entry);
            }
         }

         return enabled;
      }

      return enabled;
   }

   /**
    * Always returns a bundle, which is empty when the id has no enabled rows; each enabled row
    * adds its type, subtype and value.
    */
   public final Reward2 getRewardBundle(int id) {
      Reward2 bundle = new Reward2();
      List rewards = this.getEnabledRewards(id);
      if(!ListUtil.isEmpty(rewards)) {
         for(RewardEntry3 entry : (List<RewardEntry3>)rewards) {
            bundle.addEntry(entry.getType(), entry.getSubType(), entry.getValue());
         }

         return bundle;
      }

      return bundle;
   }

   @Override
   public final Object parseRecord(String line) {
      // Fields are read in column order: id, type, subtype, value, then the enabled flag.
      RewardEntry3 entry = new RewardEntry3();
      StringBuilder builder = new StringBuilder(line);
      entry.setId(TextUtil.nextInt(builder));
      entry.setType(TextUtil.nextInt(builder));
      entry.setSubType(TextUtil.nextInt(builder));
      entry.setValue(TextUtil.nextInt(builder));
      entry.setEnabled(TextUtil.nextInt(builder));
      return entry;
   }

   @Override
   public final String getFileName() {
      return "training_rewards.csv";
   }

   @Override
   public final long getKey(Object record) {
      return (long)((RewardEntry3)record).getId();
   }

   @Override
   public final long getSortKey(Object record) {
      return packKey(((RewardEntry3)record).getType(), ((RewardEntry3)record).getSubType());
   }

   public final boolean hasRewards(int id) {
      return !ListUtil.isEmpty(this.getEnabledRewards(id));
   }
}
