/*
 * Builds an account-restore request: the constructor fills one NumberedRecord with the account
 * index as id, the password as title and an encoded client key as payload. writeBody then writes
 * that record under MSG_REQ_ACCOUNT_RESTORE2.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.NumberedRecord;
import com.branelia.sgqlz.uc.core.GameContext;

import java.io.OutputStream;

public final class AccountRestoreRequest extends Request {
    private NumberedRecord request;
    
    public AccountRestoreRequest(int accountIndex, String password, int last) {
        // The payload is built from GameContext.clientKey, which must be set before this
        // constructor runs.
        request = new NumberedRecord().setId(Integer.valueOf(accountIndex)).setTitle(password).setPayload(com.b.a.b.b(GameContext.clientKey.getEncoded()));
        // The count field is set only when last is positive; zero or a negative value leaves it
        // unset.
        if (last > 0)
            request.setCount(Integer.valueOf(last));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_ACCOUNT_RESTORE2.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
