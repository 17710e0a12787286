/*
 * Requests the favourite-fief list; the message type alone carries the request, so writeBody
 * writes nothing.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefQueryRequest extends Request {
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FAVORITE_FIEF_QUERY.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
    }
    
}
