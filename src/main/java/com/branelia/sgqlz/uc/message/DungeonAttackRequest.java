/*
 * Builds a dungeon-attack request in an EntryListMsg created with the object. The constructor sets
 * its fields, and writeTo passes it to the inherited writeMessage under the dungeon-attack message
 * id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.EntryListMsg;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.ItemListMapper;

import java.io.OutputStream;
import java.util.List;

public final class DungeonAttackRequest extends Request {
   private EntryListMsg request = new EntryListMsg();

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_DUNGEON_ATTACK.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }

   public DungeonAttackRequest(int dungeonId, int fightType, List items, boolean preview) {
      // The preview flag is sent as the integer total, with true becoming 1 and false becoming 0.
      this.request.setId(Integer.valueOf(dungeonId)).setState(Integer.valueOf(fightType)).setTotal(Integer.valueOf(preview?1:0));
      // Entries are set only for a non-null, non-empty list, so an empty list leaves the field
      // unset rather than empty.
      if(items != null && !items.isEmpty()) {
         this.request.setEntries(ItemListMapper.toMessages(items));
      }

   }
}
