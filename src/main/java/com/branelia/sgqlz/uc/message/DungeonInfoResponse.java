/*
 * Follows the same steps as the daily task reply but with a list-holder container message. The
 * bytes go to com.b.a.r.a, and the prop field becomes a Reward2. getResult returns null before
 * parse.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderContainerMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Reply whose reward is read from the prop field.
 */
public final class DungeonInfoResponse extends Response {
    private Reward2 result;

    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderContainerMessage message = new ListHolderContainerMessage();
        com.b.a.r.a(data, message, message);
        result = Reward2.fromData(message.getProp());
    }
}
