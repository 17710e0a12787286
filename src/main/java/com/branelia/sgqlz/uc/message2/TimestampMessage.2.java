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
 * Message with one optional long timestamp, field 10; its own schema.
 */
public final class TimestampMessage implements o, v, Externalizable {
    static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    private Long timestamp;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return TimestampMessage.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        TimestampMessage myself = (TimestampMessage) msg;
        while (true) {
            // Field number 0 ends the message and returns with any values read so far.
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    myself.timestamp = Long.valueOf(input.c());
                    break;
                default:
                    // Unknown fields are skipped, so extra fields do not stop the read.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        TimestampMessage myself = (TimestampMessage) message;
        // A null timestamp is not written, so the reader keeps null; there is no getter turning it
        // into 0.
        if (myself.timestamp != null) {
            output.b(10, myself.timestamp.longValue(), false);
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
        return new TimestampMessage();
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
