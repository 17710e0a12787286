/*
 * Sale event: readFrom passes three values to the base init and then reads a start offset and a
 * duration from the line. isActive and getRemainingSeconds both look up the current server's open
 * time in cityTable.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class TimedSale extends TimedEvent {
   private int startTime;
   private int duration;

   public final void readFrom(int first, int second, int third, StringBuilder line) {
      this.init(first, second, third);
      this.startTime = TextUtil.readInt(line);
      this.duration = TextUtil.readInt(line);
   }

   // Start and duration are offsets from the server's open time.
   @Override
   public final boolean isActive() {
      int serverId = GameContext.serverId;
      int openTime = CacheManager.cityTable.getOpenTime(serverId);
      int now = GameContext.currentTime();
      // Example: open time 1000, start 60 and duration 3600 make the sale active from 1060 up to
      // but not including 4600, since the duration also counts from the open time.
      return now >= openTime + this.startTime && now < openTime + this.duration;
   }

   @Override
   public final int getRemainingSeconds() {
      int serverId = GameContext.serverId;
      // Uses the millisecond clock divided by 1000 instead of currentTime, and returns 0 once the
      // end has passed.
      int remaining = (int)(CacheManager.cityTable.getOpenTime(serverId) + this.duration - GameContext.currentTimeMillis() / 1000L);
      return remaining <= 0?0:remaining;
   }
}
