/*
 * Carries an optional Long id under tag 10 and an Integer status under tag 20, with the same tags
 * and value types as AmountMessage. The reader fills the given owner until tag 0, the writer emits
 * only non-null fields, and the Externalizable methods hand this object to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StatusMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    /**
     * Shared instance returned by c(), built with both fields null.
     */
    static final StatusMessage INSTANCE = new StatusMessage();

    private Long id;
    private Integer status;

    public StatusMessage() {
    }

    public StatusMessage setId(Long id) {
        this.id = id;
        return this;
    }

    public StatusMessage setStatus(Integer status) {
        this.status = status;
        return this;
    }

    @Override
    public final String a() {
        return StatusMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        StatusMessage instance = (StatusMessage) owner;
        // The next tag comes from input.a(this) on every pass. Owner must be a StatusMessage, or
        // the cast throws ClassCastException.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.id = input.c();
                    break;
                case 20:
                    instance.status = input.g();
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
        final StatusMessage me = (StatusMessage) instance;
        // An object with only status set, for example 2, writes just the tag 20 field.
        if (me.id != null)
            output.b(10, me.id.longValue(), false);
        if (me.status != null)
            output.c(20, me.status, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new StatusMessage();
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
