/*
 * Wraps a guild name in a NameValue at construction and writes that body after the guild-build
 * message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.NameValue;

import java.io.OutputStream;

/**
 * Creates a guild with the given name.
 */
public final class GuildBuildRequest extends Request {
    /**
     * Set once in the constructor and never replaced, so every call to writeTo sends the same
     * name.
     */
    private NameValue body;

    public GuildBuildRequest(String name) {
        body = new NameValue().setValue(name);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_BUILD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
