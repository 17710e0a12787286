/*
 * Builds the profile request: the constructor copies the role's fields from the given LevelCache
 * into a RoleDetailMessage, and writeTo writes that message as the body under
 * MSG_REQ_SWITCH_SERVER.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RoleDetailMessage;
import com.branelia.sgqlz.uc.model.LevelCache;

import java.io.OutputStream;

/**
 * Sends the role's profile; the server answers with the rewards it grants. The body has no field
 * for the query flag, so only the profile travels.
 */
public final class SwitchServerRequest extends Request {
    private RoleDetailMessage body;

    public SwitchServerRequest(LevelCache user, boolean query) {
        // Title and icon come from the shared SessionData.user rather than from user, and it is
        // dereferenced here, so it must be set before construction; level, vip, power, gold and
        // guild take the detail level, limit, power, bonus and description of user.
        body = new RoleDetailMessage().setRoleId(user.getRoleId()).setRoleName(user.getRoleName())
                .setLevel(user.getDetailLevel()).setVip(user.getDetailLimit())
                .setPower(user.getDetailPower()).setGold(user.getDetailBonus())
                .setTitle(SessionData.user.getLabel()).setIcon(SessionData.user.getFace())
                .setGuild(user.getDescription());
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_SWITCH_SERVER.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
