/*
 * Holds a single optional Integer version under tag 10, read by looping over tags until 0 and
 * written only when set. Every other tag goes to the default branch. Java serialization passes
 * this object to com.b.a.h.a through readExternal and writeExternal. c() returns the shared
 * INSTANCE, and b() returns a new empty one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class VersionMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final VersionMessage INSTANCE = new VersionMessage();

    private Integer version;

    public VersionMessage() {
    }

    /**
     * Returns this, and a null version leaves the message with nothing to write.
     */
    public VersionMessage setVersion(Integer version) {
        this.version = version;
        return this;
    }

    @Override
    public final String a() {
        return VersionMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        VersionMessage instance = (VersionMessage) owner;
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.version = input.g();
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
        final VersionMessage me = (VersionMessage) instance;
        // A version of 3 writes one tag 10 field, and a null version writes nothing.
        if (me.version != null)
            output.c(10, me.version, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new VersionMessage();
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
