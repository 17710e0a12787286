/*
 * parse passes the bytes and a new counter list message to com.b.a.r.a, then wraps each counter
 * record in an AttackNotice appended to the result.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.CounterInfo;
import com.branelia.sgqlz.uc.message2.CounterListMessage;
import com.branelia.sgqlz.uc.model.AttackNotice;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of attack notices, one per counter record.
 */
public final class FetchRankPageResponse extends Response {
    /**
     * The list starts empty and parse only appends to it, so each response should be parsed once.
     * getResult hands out this list itself.
     */
    private List result = new ArrayList();

    public final List getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        CounterListMessage message = new CounterListMessage();
        com.b.a.r.a(data, message, message);
        for (CounterInfo info : (List<CounterInfo>) message.getItems()) {
            result.add(new AttackNotice(info));
        }
    }
}
