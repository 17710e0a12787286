/*
 * Requests abandoning a fief; its body is a LongHolderD that holds only the fief id in longA, and
 * writeBody writes it.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongHolderD;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class FiefAbandonRequest extends Request {
    private LongHolderD request;
    
    public FiefAbandonRequest(long fiefId) {
        request = new LongHolderD().setLongA(Long.valueOf(fiefId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_ABANDON.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
