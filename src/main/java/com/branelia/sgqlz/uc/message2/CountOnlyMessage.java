/*
 * Holds one optional Integer count, stored under tag 20 rather than 10, read by looping over tags
 * until 0 and written only when non-null. Because tag 10 is not handled, a tag 10 field falls to
 * the default branch. CountMessage keeps its own count under tag 10, so the two classes do not
 * share that field's tag. Serialization methods delegate to com.b.a.h.a with this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountOnlyMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final CountOnlyMessage INSTANCE = new CountOnlyMessage();

    private Integer count;

    public CountOnlyMessage() {
    }

    /**
     * Returns this for chaining, and a null count means nothing is written.
     */
    public CountOnlyMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public final String a() {
        return CountOnlyMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        CountOnlyMessage instance = (CountOnlyMessage) owner;
        // Exits only on tag 0 or an exception. Owner must be a CountOnlyMessage, or the cast
        // throws ClassCastException.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 20:
                    instance.count = input.g();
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
        final CountOnlyMessage me = (CountOnlyMessage) instance;
        if (me.count != null)
            output.c(20, me.count, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new CountOnlyMessage();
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
