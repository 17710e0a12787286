/*
 * Asks to add a fief owner to the favourites by writing a LongHolderB whose only set field, longA,
 * holds the fief user id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongHolderB;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class FavoriteFiefAddRequest extends Request {
    private LongHolderB request;
    
    public FavoriteFiefAddRequest(long fiefUserId) {
        request = new LongHolderB().setLongA(Long.valueOf(fiefUserId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FAVORITE_FIEF_ADD.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
