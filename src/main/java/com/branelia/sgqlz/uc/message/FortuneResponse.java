/*
 * parse passes the bytes and a new profile message to com.b.a.r.a, then builds the detail with
 * BuildingDetail.fromMessage. getResult returns null until parse has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ProfileMessage2;
import com.branelia.sgqlz.uc.model.BuildingDetail;

/**
 * World object reply; the detail is read from a profile message.
 */
public final class FortuneResponse extends Response {
    private BuildingDetail result;

    public final BuildingDetail getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ProfileMessage2 message = new ProfileMessage2();
        com.b.a.r.a(data, message, message);
        result = BuildingDetail.fromMessage(message);
    }
}
