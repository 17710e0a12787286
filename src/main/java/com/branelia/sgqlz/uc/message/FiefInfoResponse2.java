/*
 * Parses a fief reply that carries only a head, which becomes the Reward2 result.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadOnlyRecord;
import com.branelia.sgqlz.uc.model.Reward2;

public final class FiefInfoResponse2 extends Response {
    private Reward2 result;
    private long fiefId;
    
    /**
     * The fief id has to be supplied when the response object is created, because parseBody uses
     * this stored id, not any value from the body, to remove the matching entry from
     * SessionData.pendingRewards.
     */
    public FiefInfoResponse2(long fiefId) {
        this.fiefId = fiefId;
    }
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected final void parseBody(byte[] body) throws GameException {
        HeadOnlyRecord message = new HeadOnlyRecord();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        SessionData.pendingRewards.removeById(fiefId);
    }
    
}
