/*
 * Reads a dungeon result from a ProfileHeaderSummaryRecordsMessage after passing it with the bytes
 * to com.b.a.r.a. The player profile, loot summary and header-derived Reward2 are kept for the
 * getters, while any records become Army2 units pushed into the shared hero list in SessionData.
 * Each getter returns null until parse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.OrderInfo;
import com.branelia.sgqlz.uc.message2.ProfileHeaderSummaryRecordsMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.List;

public final class DungeonResultResponse extends Response {
   private com.branelia.sgqlz.uc.message2.PlayerInfo2 player;
   private Reward2 serverInfo;
   private OrderInfo lootInfo;

   @Override
   public final void parse(byte[] data) throws GameException {
      ProfileHeaderSummaryRecordsMessage msg = new ProfileHeaderSummaryRecordsMessage();
      com.b.a.r.a(data, msg, msg);
      this.player = msg.getProfile();
      this.lootInfo = msg.getSummary();
      // Records are optional, and without them the shared hero list is left untouched.
      if(msg.hasRecords()) {
         List units = Army2.fromMessages(msg.getRecords());
         SessionData.heroes.updateHeroList(units);
      }

      this.serverInfo = Reward2.fromData(msg.getHeader());
   }

   public final com.branelia.sgqlz.uc.message2.PlayerInfo2 getPlayer() {
      return this.player;
   }

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   public final OrderInfo getLootInfo() {
      return this.lootInfo;
   }
}
