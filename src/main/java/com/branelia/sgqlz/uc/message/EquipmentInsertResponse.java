/*
 * Reads an insert result from a HeadDetailExtraMessage. A Reward2 is built from the head, an
 * optional detail becomes an Army2 added to the shared hero list, and an optional extra becomes an
 * EquipmentInfo upserted into the pending rewards in SessionData. The getters return null for any
 * part the message lacked.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentInsertResponse extends Response {
   private Reward2 serverInfo;
   private Army2 itemInfo;
   private EquipmentInfo equipInfo;

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   @Override
   protected final void parse(byte[] data) throws GameException {
      HeadDetailExtraMessage resp = new HeadDetailExtraMessage();
      com.b.a.r.a(data, resp, resp);
      this.serverInfo = Reward2.fromData(resp.getHead());
      if(resp.hasDetail()) {
         this.itemInfo = Army2.fromMessage(resp.getDetail());
         SessionData.heroes.addHero(this.itemInfo);
      }

      if(resp.hasExtra()) {
         this.equipInfo = EquipmentInfo.fromSlotMessage(resp.getExtra());
         SessionData.pendingRewards.upsert(this.equipInfo);
      }

   }

   public final EquipmentInfo getEquipInfo() {
      return this.equipInfo;
   }

   public final Army2 getItemInfo() {
      return this.itemInfo;
   }
}
