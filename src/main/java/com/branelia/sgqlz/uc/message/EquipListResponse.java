/*
 * Reads a HeaderDetailRecordsMessage into the equipment detail, an optional Army2 list, a Reward2
 * built from the header and the profile. Parsing also updates shared SessionData: any records are
 * passed to updateHeroList, and the reward is merged into the cityInfo items.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeaderDetailRecordsMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.Reward2;

import java.util.List;

public final class EquipListResponse extends Response {
   private Reward2 serverInfo;
   private com.branelia.sgqlz.uc.message2.PlayerInfo2 player;
   private com.branelia.sgqlz.uc.message2.HonorRankList equipment;
   private List itemList;

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   @Override
   public final void parse(byte[] data) throws GameException {
      HeaderDetailRecordsMessage msg = new HeaderDetailRecordsMessage();
      com.b.a.r.a(data, msg, msg);
      this.equipment = msg.getDetail();
      // itemList stays null when the message carries no records.
      if(msg.hasRecords()) {
         this.itemList = Army2.fromMessages(msg.getRecords());
         SessionData.heroes.updateHeroList(this.itemList);
      }

      this.serverInfo = Reward2.fromData(msg.getHeader());
      this.player = msg.getProfile();
      // The merge runs after serverInfo is assigned because it reads that freshly built reward.
      SessionData.cityInfo.mergeItems(this.serverInfo);
   }

   public final com.branelia.sgqlz.uc.message2.HonorRankList getEquipment() {
      return this.equipment;
   }

   public final com.branelia.sgqlz.uc.message2.PlayerInfo2 getPlayer() {
      return this.player;
   }
}
