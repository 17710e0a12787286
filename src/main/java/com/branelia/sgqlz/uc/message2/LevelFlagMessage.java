/*
 * Carries an optional Long id, Integer level and Boolean enabled under tags 10, 20 and 30, with
 * the same value types and tags as ActiveLevelMessage. The reader loops on input.a(this) until tag
 * 0, the writer emits each non-null field in tag order, and Java serialization goes through
 * com.b.a.h.a. The shared INSTANCE comes from c(), and fresh empty objects come from b().
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LevelFlagMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final LevelFlagMessage INSTANCE = new LevelFlagMessage();

    private Long id;
    private Integer level;
    private Boolean enabled;

    public LevelFlagMessage() {
    }

    public LevelFlagMessage setId(Long id) {
        this.id = id;
        return this;
    }

    public LevelFlagMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * Boolean rather than boolean, so null can mean unset. A null enabled is not written at all.
     */
    public LevelFlagMessage setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns com.branelia.sgqlz.uc.message2.LevelFlagMessage, so renaming or moving the class
     * changes it.
     */
    @Override
    public final String a() {
        return LevelFlagMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        LevelFlagMessage instance = (LevelFlagMessage) owner;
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
                    // Enabled is the only field filled by input.f(). Id uses input.c() and level
                    // uses input.g().
                    instance.enabled = input.f();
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
        final LevelFlagMessage me = (LevelFlagMessage) instance;
        if (me.id != null)
            output.b(10, me.id.longValue(), false);
        if (me.level != null)
            output.c(20, me.level, false);
        if (me.enabled != null)
            output.a(30, me.enabled.booleanValue(), false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new LevelFlagMessage();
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
