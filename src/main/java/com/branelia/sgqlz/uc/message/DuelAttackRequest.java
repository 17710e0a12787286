/*
 * Builds a duel-attack request whose single KindAmountMsg is filled once in the constructor.
 * writeTo passes it to the inherited writeMessage, and getMsgId narrows the duel-attack message
 * type value to a short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.KindAmountMsg;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class DuelAttackRequest extends Request {
   private KindAmountMsg attackRequest;

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_DUEL_ATTACK.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.attackRequest, out);
   }

   public DuelAttackRequest(int npcId, int dungeonId, long attackType) {
      // The three arguments fill kind, sub and amount in that order, and only attackType travels
      // as a long.
      this.attackRequest = (new KindAmountMsg()).setKind(Integer.valueOf(npcId)).setSub(Integer.valueOf(dungeonId)).setAmount(Long.valueOf(attackType));
   }
}
