/*
 * Asks to remove a fief owner from the favourites; the body is a LongHolderC with the fief user id
 * in longA and no other field set.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongHolderC;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefDelRequest extends Request {
    private LongHolderC request;
    
    public FavoriteFiefDelRequest(long fiefUserId) {
        request = new LongHolderC().setLongA(Long.valueOf(fiefUserId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FAVORITE_FIEF_DEL.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
