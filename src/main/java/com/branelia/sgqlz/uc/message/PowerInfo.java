/*
 * Reads a ListHolderMessage reply and converts its prop field into a Reward2 kept as power.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListHolderMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * Action power reply; the restored power is read from the prop field.
 */
public final class PowerInfo extends Response {
    private Reward2 power;

    public final Reward2 getPower() {
        return power;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ListHolderMessage message = new ListHolderMessage();
        com.b.a.r.a(data, message, message);
        // Uses ListHolderMessage, not the SingleListHolderMessage of PlayerSummaryResponse, so the
        // two replies are read with different message types even though both end in prop.
        power = Reward2.fromData(message.getProp());
    }
}
