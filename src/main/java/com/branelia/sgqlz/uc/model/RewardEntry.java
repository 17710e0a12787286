/*
 * Holds five integers parsed in order from a delimited string; CampaignInfo uses the third, fourth
 * and fifth as a reward entry.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class RewardEntry {
   private int first;
   private int second;
   private int third;
   private int fourth;
   private int fifth;


   /**
    * Reads the fields first to fifth in that order from one shared builder, so the text must list
    * them in that sequence.
    */
   public static RewardEntry parse(String text) {
      StringBuilder builder = new StringBuilder(text);
      RewardEntry entry = new RewardEntry();
      entry.first = TextUtil.nextInt(builder);
      entry.second = TextUtil.nextInt(builder);
      entry.third = TextUtil.nextInt(builder);
      entry.fourth = TextUtil.nextInt(builder);
      entry.fifth = TextUtil.nextInt(builder);
      return entry;
   }

   public final int getFifth() {
      return this.fifth;
   }

   public final int getFirst() {
      return this.first;
   }

   public final int getFourth() {
      return this.fourth;
   }

   public final int getThird() {
      return this.third;
   }

   public final int getSecond() {
      return this.second;
   }
}
