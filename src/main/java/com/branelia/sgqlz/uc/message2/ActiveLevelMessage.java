/*
 * Carries an optional Long id, Integer level and Boolean active and turns them into tagged fields
 * and back: the reader loops over tags until it sees 0, and the writer emits each non-null field
 * under tag 10, 20 or 30. Java serialization enters through readExternal and writeExternal, which
 * hand this object to com.b.a.h.a. c() returns the shared INSTANCE, while b() returns a fresh one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ActiveLevelMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final ActiveLevelMessage INSTANCE = new ActiveLevelMessage();

    private Long id;
    private Integer level;
    private Boolean active;

    /**
     * Externalizable needs this public no-argument constructor so deserialization can build the
     * object before readExternal runs.
     */
    public ActiveLevelMessage() {
    }

    public ActiveLevelMessage setId(Long id) {
        this.id = id;
        return this;
    }

    public ActiveLevelMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public ActiveLevelMessage setActive(Boolean active) {
        this.active = active;
        return this;
    }

    @Override
    public final String a() {
        return ActiveLevelMessage.class.getName();
    }

    /**
     * Fills owner rather than this. The loop exits only on tag 0 or an exception, and a repeated
     * tag simply overwrites the earlier value.
     */
    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        ActiveLevelMessage instance = (ActiveLevelMessage) owner;
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.id = input.c();
                    break;
                case 20:
                    instance.level = input.g();
                    break;
                case 30:
                    instance.active = input.f();
                    break;
                default:
                    // unknown field, handed back to the input
                    input.a(tag, this);
                    break;
            }
        }
    }

    /**
     * Null fields are skipped, so an object with nothing set writes no fields at all.
     */
    @Override
    public final void a(com.b.a.p output,
        Object instance)
        throws IOException {
        final ActiveLevelMessage me = (ActiveLevelMessage) instance;
        if (me.id != null)
            output.b(10, me.id.longValue(), false);
        if (me.level != null)
            output.c(20, me.level, false);
        if (me.active != null)
            output.a(30, me.active.booleanValue(), false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new ActiveLevelMessage();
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
