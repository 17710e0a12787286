/*
 * Builds a dungeon-reward request carrying a single integer, the force type, in an IntHolder.
 * writeTo passes it to the inherited writeMessage, and getMsgId gives the dungeon-reward message
 * id as a short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntHolder;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class DungeonRewardRequest extends Request {
   private IntHolder request = new IntHolder();

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_DUNGEON_REWARD.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }

   public DungeonRewardRequest(int forceType) {
      this.request.setIntValue(Integer.valueOf(forceType));
   }
}
