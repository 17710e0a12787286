/*
 * Parses a fief troop reply from an EntryListRecord. The entries become list, and the detail part
 * yields items as ChangeRecords.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.EntryListRecord;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.DeltaResponse;

import java.util.List;

public final class FiefTroopResponse extends Response {
    List list;
    ChangeRecord[] items;

    public final List getList() {
        return list;
    }

    @Override
    public final void parseBody(byte[] body) throws GameException {
        EntryListRecord message = new EntryListRecord();
        com.b.a.r.a(body, message, message);
        list = message.getEntries();
        // A DeltaResponse made only for this call is filled by PlayerInfoMapper.fillEquipList, and
        // only its fiefChanges array is kept.
        DeltaResponse resp = new DeltaResponse();
        PlayerInfoMapper.fillEquipList(message.getDetail(), resp);
        items = resp.fiefChanges;
    }

    public final ChangeRecord[] getItems() {
        return items;
    }

}
