/*
 * Reads a SingleListHolderMessage, builds a Reward2 from its prop part and merges that reward into
 * the shared cityInfo items in SessionData. getServerInfo returns null before parse runs.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.SingleListHolderMessage;
import com.branelia.sgqlz.uc.model.Reward2;

public final class ServerInfoResponse extends Response {
   private Reward2 serverInfo;

   public final Reward2 getServerInfo() {
      return this.serverInfo;
   }

   @Override
   public final void parse(byte[] data) throws GameException {
      SingleListHolderMessage resp = new SingleListHolderMessage();
      com.b.a.r.a(data, resp, resp);
      this.serverInfo = Reward2.fromData(resp.getProp());
      SessionData.cityInfo.mergeItems(this.serverInfo);
   }
}
