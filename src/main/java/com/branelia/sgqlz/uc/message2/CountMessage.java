/*
 * Holds two optional Integers, count and value, written in ascending tag order when non-null and
 * read back by looping over tags until 0. Both fields use the same input.g() and output.c calls,
 * so only the tag tells them apart, and swapping the tags would silently swap the values. Java
 * serialization runs through readExternal and writeExternal into com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Serialized form of an Integer count under field tag 10 and a single Integer under field tag 20.
 * Tag numbers here are the wire contract, so changing them breaks reading data written earlier.
 */
public final class CountMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    /**
     * Shared instance handed out by c(). b() creates separate ones.
     */
    static final CountMessage INSTANCE = new CountMessage();

    private Integer count;

    private Integer value;

    /**
     * Public no-argument constructor required by Externalizable for deserialization.
     */
    public CountMessage() {
    }

    public CountMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    public CountMessage setValue(Integer value) {
        this.value = value;
        return this;
    }

    @Override
    public final String a() {
        return CountMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        CountMessage instance = (CountMessage) owner;
        // Only tag 0 ends the loop. If the tag for count arrives twice, the second value wins.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.count = input.g();
                    break;
                case 20:
                    instance.value = input.g();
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
        final CountMessage me = (CountMessage) instance;
        // With count 3 and value null, only the tag 10 field is written.
        if (me.count != null)
            output.c(10, me.count, false);
        if (me.value != null)
            output.c(20, me.value, false);
    }

    /**
     * Answers true for any owner, including null, since owner is never used.
     */
    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new CountMessage();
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
