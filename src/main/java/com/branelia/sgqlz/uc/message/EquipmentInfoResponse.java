/*
 * Reads a HeadDetailExtraRecord into a Reward2 from its head and an EquipmentInfo from its extra.
 * That equipment is then upserted into the shared pending rewards in SessionData.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentInfoResponse extends Response {
   private Reward2 serverInfo;
   private EquipmentInfo equipInfo;

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   @Override
   protected final void parse(byte[] data) throws GameException {
      HeadDetailExtraRecord msg = new HeadDetailExtraRecord();
      com.b.a.r.a(data, msg, msg);
      this.serverInfo = Reward2.fromData(msg.getHead());
      // The extra part is read here with no presence check.
      this.equipInfo = EquipmentInfo.fromSlotMessage(msg.getExtra());
      SessionData.pendingRewards.upsert(this.equipInfo);
   }
}
