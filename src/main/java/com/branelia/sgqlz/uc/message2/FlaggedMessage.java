/*
 * Carries an optional Long timestamp and two Integers, code and flags, under tags 10, 20 and 30.
 * The first two tags match TimestampCodeMessage, and flags is added at 30. The reader pulls tags
 * from input until 0, the writer emits each non-null field in tag order, and the Externalizable
 * methods route through com.b.a.h.a. c() returns the shared INSTANCE, while b() builds an empty
 * object on each call.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class FlaggedMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    /**
     * Created through the no-argument constructor, so every field of the shared instance starts
     * null.
     */
    static final FlaggedMessage INSTANCE = new FlaggedMessage();

    private Long timestamp;
    private Integer code;
    private Integer flags;

    public FlaggedMessage() {
    }

    public FlaggedMessage setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public FlaggedMessage setCode(Integer code) {
        this.code = code;
        return this;
    }

    public FlaggedMessage setFlags(Integer flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public final String a() {
        return FlaggedMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        FlaggedMessage instance = (FlaggedMessage) owner;
        // Each pass reads one tag. Code and flags both come from input.g(), so only the tag number
        // decides which field gets the value.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.timestamp = input.c();
                    break;
                case 20:
                    instance.code = input.g();
                    break;
                case 30:
                    instance.flags = input.g();
                    break;
                default:
                    // unknown field, handed back to the input
                    input.a(tag, this);
                    break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,
        Object instance)
        throws IOException {
        final FlaggedMessage me = (FlaggedMessage) instance;
        // With timestamp 100, code 7 and flags null, this writes tag 10, then tag 20, and nothing
        // for tag 30.
        if (me.timestamp != null)
            output.b(10, me.timestamp.longValue(), false);
        if (me.code != null)
            output.c(20, me.code, false);
        if (me.flags != null)
            output.c(30, me.flags, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new FlaggedMessage();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    @Override
    public final void readExternal(ObjectInput input)
        throws IOException {
        com.b.a.h.a(input, this, this);
    }

    @Override
    public final void writeExternal(ObjectOutput output)
        throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
