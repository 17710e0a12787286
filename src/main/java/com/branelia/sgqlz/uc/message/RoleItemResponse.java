/*
 * Reads one reply into two results: parse fills a fresh ListHolderInfoMessage from the bytes,
 * keeps its info part as it is and converts its prop field into a Reward2. Both fields stay null
 * until readBody runs, and a later parse replaces both.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderInfoMessage;
import com.branelia.sgqlz.uc.message2.WrapperInfo;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Guild upgrade reply: the new guild info and the reward.
 */
public final class RoleItemResponse extends Response {
    private WrapperInfo info;
    private Reward2 result;

    public final WrapperInfo getInfo() {
        return info;
    }

    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderInfoMessage message = new ListHolderInfoMessage();
        com.b.a.r.a(data, message, message);
        info = message.getInfo();
        result = Reward2.fromData(message.getProp());
    }
}
