/*
 * Reads a resource-map reply: parse fills a fresh ListHolderWrapperMessage from the body bytes and
 * converts its prop field into a Reward2 with Reward2.fromData; getResult is null until readBody
 * has run.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Resource map reply; its reward is read from the prop field.
 */
public final class ResourceMapResponse extends Response {
    private Reward2 result;

    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderWrapperMessage message = new ListHolderWrapperMessage();
        com.b.a.r.a(data, message, message);
        result = Reward2.fromData(message.getProp());
    }
}
