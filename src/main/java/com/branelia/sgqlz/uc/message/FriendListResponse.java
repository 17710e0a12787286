/*
 * Collects friend values from an IntListMessage2.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntListMessage2;

import java.util.ArrayList;
import java.util.List;

public final class FriendListResponse extends Response {
    private List list = new ArrayList();

    public final List getList() {
        return list;
    }

    @Override
    public final void parseBody(byte[] body) {
        IntListMessage2 message = new IntListMessage2();
        com.b.a.r.a(body, message, message);
        // Values are appended to the list, so calling parseBody twice on one object keeps the
        // values from both calls.
        list.addAll(message.getValues());
    }
}
