/*
 * Reads the blood-battle configuration reply and unconditionally replaces the session's fiefList
 * with the detail block parsed by VillageStorage; unlike BloodStateResponse it does not check for
 * the block first.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.DetailOnlyMessage;
import com.branelia.sgqlz.uc.model.VillageStorage;

/**
 * 血战配置响应
 */
public final class BloodConfResponse extends Response {
    @Override
    protected void parse(byte[] data) throws GameException {
        DetailOnlyMessage message = new DetailOnlyMessage();
        r.a(data, message, message);
        SessionData.fiefList = VillageStorage.parse(message
                .getDetail());
    }
}
