/*
 * Looks up a player by id from the user cache in the background, then opens a reward dialog for
 * that player, or alerts through the owning search dialog when no player is found.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.ArmyInfo;

final class LoadPlayerTask extends AsyncInvoker {
   public LoadPlayerTask(UserIdSearchDialog owner, int playerId) {
      super();
      this.owner = owner;
      this.playerId = playerId;
   }

   @Override
   protected final String getLoadingText() {
      return "";
   }

   @Override
   protected final String getFailText() {
      return "";
   }

   @Override
   protected final void loadInBackground() throws GameException {
      // This runs off the UI thread; the result is kept for onSuccess.
      this.player = CacheManager.userCache.getUser(this.playerId);
   }

   @Override
   protected final void onSuccess() {
      // A null lookup means no such player, which triggers the "player data does not exist" alert.
      if(this.player != null) {
         (new RewardDialog(3, this.player)).onLayout();
      } else {
         this.owner.viewInflater.alert("玩家数据不存在!");
      }

   }

   final UserIdSearchDialog owner;
   private ArmyInfo player;
   private int  playerId;
}
