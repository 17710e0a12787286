/*
 * Reads one count from the reply and keeps it as an int result.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CountMessage2;

/**
 * Account verification reply; the result is a single count.
 */
public final class GuildCreateResponse extends Response {
    private int result;

    public final int getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) {
        CountMessage2 message = new CountMessage2();
        com.b.a.r.a(data, message, message);
        // The count is read only after com.b.a.r.a has been given data and message, and intValue
        // unboxes it to the int kept in result.
        result = message.getCount().intValue();
    }
}
