/*
 * Removes a friend on the server in the background, then updates the session's accepted list,
 * closes the owning info dialog, reloads the friend list and tells the user.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

final class DeleteFriendTask extends AsyncInvoker {
   final FriendInfoDialog owner;
   protected ArmyInfo player;

   public DeleteFriendTask(FriendInfoDialog owner, ArmyInfo player) {
      super();
      this.owner = owner;
      this.player = player;
   }

   @Override
   protected final String getLoadingText() {
      return TextUtil.format(this.game.getString(R.string.DeleteFriendInvoker_loadingMsg), new String[0]);
   }

   @Override
   protected final String getFailText() {
      return TextUtil.format(this.game.getString(R.string.DeleteFriendInvoker_failMsg), new String[0]);
   }

   @Override
   protected final void loadInBackground() throws GameException {
      List list = new ArrayList();
      // The server call takes a list, so the single id is wrapped in a one-element list.
      list.add(this.player.getId());
      ServerApi.getInstance().removeFriends(list);
      // The local removal runs only after removeFriends returns without throwing, so a failed
      // request leaves the session list as it was.
      SessionData.removeAccepted(this.player);
   }

   @Override
   protected final void onSuccess() {
      this.owner.close();
      FriendListDialog.reload();
      // The friend's name is colored and followed by text saying they are no longer a friend.
      this.game.showAskCancelable("", new StringBuilder(String.valueOf(TextUtil.color(this.player.getName(), R.color.k7_color5))).append("已不再是你的好友").toString(), null, true);
   }
}
