/*
 * Reads an item-insert result from a HeadDetailExtraRecord into a Reward2, an optional Army2 and
 * an optional EquipmentInfo. The Army2 is added to the shared hero list. The EquipmentInfo is only
 * kept for getEquipInfo and is not written to SessionData.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentItemInsertResponse extends Response {
   private Reward2 serverInfo;
   private Army2 itemInfo;
   private EquipmentInfo equipInfo;

   @Override
   protected final void parse(byte[] data) throws GameException {
      HeadDetailExtraRecord resp = new HeadDetailExtraRecord();
      com.b.a.r.a(data, resp, resp);
      this.serverInfo = Reward2.fromData(resp.getHead());
      if(resp.hasDetail()) {
         this.itemInfo = Army2.fromMessage(resp.getDetail());
         SessionData.heroes.addHero(this.itemInfo);
      }

      if(resp.hasExtra()) {
         this.equipInfo = EquipmentInfo.fromSlotMessage(resp.getExtra());
      }

   }

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   public final Army2 getItemInfo() {
      return this.itemInfo;
   }

   public final EquipmentInfo getEquipInfo() {
      return this.equipInfo;
   }
}
