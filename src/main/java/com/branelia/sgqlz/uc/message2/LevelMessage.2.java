package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with one optional int level, field 10; its own schema.
 */
public final class LevelMessage implements o, v, Externalizable {
    static final LevelMessage DEFAULT_INSTANCE = new LevelMessage();
    private Integer level;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return LevelMessage.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        LevelMessage myself = (LevelMessage) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // A repeated field 10 overwrites, so the last value read wins.
                    myself.level = Integer.valueOf(input.g());
                    break;
                default:
                    // Unknown fields are skipped, so extra fields are ignored.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        LevelMessage myself = (LevelMessage) message;
        // An unset level is left out, so the reader keeps null rather than 0.
        if (myself.level != null) {
            output.c(10, myself.level.intValue(), false);
        }
    }

    // Always initialized
    @Override
    public final boolean a(Object msg) {
        return true;
    }

    // Creates an empty message
    @Override
    public final Object b() {
        return new LevelMessage();
    }

    // Shared default instance
    @Override
    public final v c() {
        return DEFAULT_INSTANCE;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }
}
