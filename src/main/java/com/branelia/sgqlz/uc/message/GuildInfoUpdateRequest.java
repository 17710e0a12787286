/*
 * Packs five settings into one DetailedInfoMessage at construction and writes it after the
 * guild-info-update message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.DetailedInfoMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Saves the guild settings.
 */
public final class GuildInfoUpdateRequest extends Request {
    private DetailedInfoMessage body;

    public GuildInfoUpdateRequest(int code, String title, int count, String description, boolean enabled) {
        // Each setter returns the message, so one chain fills all five fields and body holds the
        // finished message; each argument goes to the setter of the same name.
        body = new DetailedInfoMessage().setCode(code).setTitle(title).setCount(count)
                .setDescription(description).setEnabled(enabled);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_INFO_UPDATE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
