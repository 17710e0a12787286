/*
 * Reads a PlayerBundle into the player profile, a Reward2, UnitInfo and FightInfo, then pushes
 * them into shared state. The four values are built before any shared update because each update
 * reads them: the dead-unit pass uses the player, and the fief manager receives fight and dungeon
 * data. GameContext also gets the dungeon data.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.PlayerBundle;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

public final class LoginResponse extends Response {
   private com.branelia.sgqlz.uc.message2.PlayerInfo2 player;
   private Reward2 serverInfo;
   private UnitInfo dungeonData;
   private FightInfo fightData;

   @Override
   public final void parse(byte[] data) throws GameException {
      PlayerBundle msg = new PlayerBundle();
      com.b.a.r.a(data, msg, msg);
      this.player = msg.getPlayer();
      this.serverInfo = Reward2.fromData(msg.getBase());
      this.dungeonData = UnitInfo.fromData(msg.getStats());
      this.fightData = FightInfo.from(msg.getSlot());
      SessionData.fiefList.applyDeadUnits(this.player);
      // The hero list is fed from the player's buildings, not from a separate records section.
      SessionData.heroes.updateHeroList(this.player.getBuildings());
      SessionData.fiefManager.updateEntry(this.fightData, this.dungeonData);
      GameContext.getInstance().updateUnitInfo(this.dungeonData);
   }

   public final com.branelia.sgqlz.uc.message2.PlayerInfo2 getPlayer() {
      return this.player;
   }

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }
}
