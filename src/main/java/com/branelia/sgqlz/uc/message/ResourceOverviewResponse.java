/*
 * Reads a resource-overview reply: parse fills a fresh PayloadMessage2 and converts its payload
 * field with Reward2.fromData; getResult is null before readBody, and each parse replaces the
 * previous result.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PayloadMessage2;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Resource overview reply; its reward is read from the payload field.
 */
public final class ResourceOverviewResponse extends Response {
    private Reward2 result;

    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        PayloadMessage2 message = new PayloadMessage2();
        com.b.a.r.a(data, message, message);
        result = Reward2.fromData(message.getPayload());
    }
}
