/*
 * Reads a forge result from a HeadDetailExtraPacket. The head always yields a Reward2. An optional
 * detail becomes an Army2 added to the shared hero list, and an optional extra becomes an
 * EquipmentInfo upserted into the shared pending rewards. The fields for absent parts stay null.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentForgeResponse extends Response {
   private Reward2 serverInfo;
   private Army2 itemInfo;
   private EquipmentInfo equipInfo;

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   @Override
   protected final void parse(byte[] data) throws GameException {
      HeadDetailExtraPacket msg = new HeadDetailExtraPacket();
      com.b.a.r.a(data, msg, msg);
      this.serverInfo = Reward2.fromData(msg.getHead());
      if(msg.hasDetail()) {
         this.itemInfo = Army2.fromMessage(msg.getDetail());
         SessionData.heroes.addHero(this.itemInfo);
      }

      if(msg.hasExtra()) {
         this.equipInfo = EquipmentInfo.fromSlotMessage(msg.getExtra());
         SessionData.pendingRewards.upsert(this.equipInfo);
      }

   }

   public final Army2 getItemInfo() {
      return this.itemInfo;
   }

   public final EquipmentInfo getEquipInfo() {
      return this.equipInfo;
   }
}
