/*
 * Sends a troop move to a fief as an EntryDetailMessage holding the fief id, the troop proportion
 * as state, and optional troop and entry lists.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.EntryDetailMessage;
import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.io.OutputStream;
import java.util.List;

public final class FiefMoveTroopRequest extends Request {
    private EntryDetailMessage request;
    
    public FiefMoveTroopRequest(long fiefId, int troopProportion, List troops, List entries) {
        request = new EntryDetailMessage().setId(Long.valueOf(fiefId)).setState(Integer.valueOf(troopProportion));
        // Troops are converted by LimitEntry.toMessages and wrapped in an ItemListMessage6 detail;
        // a null or empty list leaves detail unset.
        if (troops != null && !troops.isEmpty()) {
        	request.setDetail(new ItemListMessage6().setItems(LimitEntry.toMessages(troops)));
        }
        // Entries are converted by ItemListMapper.toMessages and, like troops, are skipped when
        // the list is null or empty.
        if (entries != null && !entries.isEmpty()) {
        	request.setEntries(ItemListMapper.toMessages(entries));
        }
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_MOVE_TROOP.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
