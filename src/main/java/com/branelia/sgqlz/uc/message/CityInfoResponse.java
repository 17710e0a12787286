/*
 * Reads a reply carrying an id and a detail block: the detail becomes the Reward2 returned by
 * getCityInfo and the id is stored in level. No session state is touched, unlike most responses
 * that update SessionData.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.IdDetailMessage;
import com.branelia.sgqlz.uc.model.Reward2;

public final class CityInfoResponse extends Response {
    private int level;
    private Reward2 cityInfo;

    public Reward2 getCityInfo() {
        return cityInfo;
    }

    @Override
    public void parse(byte[] data) throws GameException {
        IdDetailMessage message = new IdDetailMessage();
        // This response is decoded with the schema from IdDetailMessage.getDescriptor rather than the
        // message itself.
        r.a(data, message, IdDetailMessage.getDescriptor());
        this.level = message.getId();
        this.cityInfo = Reward2.fromData(message.getDetail());
    }
}
