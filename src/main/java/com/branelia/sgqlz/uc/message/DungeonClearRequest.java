/*
 * Builds a dungeon-clear request. The constructor fills a RecordListMsg with the operation id and
 * any items, and writeTo passes it to the inherited writeMessage under the dungeon-clear message
 * id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RecordListMsg;
import com.branelia.sgqlz.uc.model.ItemListMapper;

import java.io.OutputStream;
import java.util.List;

public final class DungeonClearRequest extends Request {
   private RecordListMsg request = new RecordListMsg();

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_DUNGEON_CLEAR.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }

   public DungeonClearRequest(int opId, List items) {
      this.request.setMode(Integer.valueOf(opId));
      // A null or empty item list skips setRecords and leaves the records unset.
      if(items != null && !items.isEmpty()) {
         this.request.setRecords(ItemListMapper.toMessages(items));
      }

   }
}
