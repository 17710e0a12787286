/*
 * Holds the favourite-fief list read from a LongListRecord.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongListRecord;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteFiefListResponse extends Response {
    List list = new ArrayList();

    public final List getList() {
        return list;
    }
    
    @Override
    public final void parseBody(byte[] body) {
        LongListRecord message = new LongListRecord();
        com.b.a.r.a(body, message, message);
        // The list starts as an empty ArrayList, and this line replaces it with the record's items
        // rather than appending to it.
        list = message.getItems();
    }
}
