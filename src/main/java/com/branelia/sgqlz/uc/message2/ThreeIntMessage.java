/*
 * Holds three optional Integers, first, second and third, under tags 10, 20 and 30. They are read
 * by looping over tags until 0 and written only when non-null. Unlike the other messages here,
 * this class also offers prototype(), which returns the same shared INSTANCE as c(), and getters
 * that turn an unset field into 0. readExternal and writeExternal delegate to com.b.a.h.a with
 * this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ThreeIntMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final ThreeIntMessage INSTANCE = new ThreeIntMessage();

    /**
     * Returns the same object that c() returns, and can be called without an instance.
     */
    public static com.b.a.v prototype() {
        return INSTANCE;
    }

    private Integer first;
    private Integer second;
    private Integer third;

    public ThreeIntMessage() {
    }

    public ThreeIntMessage setFirst(Integer first) {
        this.first = first;
        return this;
    }

    public ThreeIntMessage setSecond(Integer second) {
        this.second = second;
        return this;
    }

    public ThreeIntMessage setThird(Integer third) {
        this.third = third;
        return this;
    }

    @Override
    public final String a() {
        return ThreeIntMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        ThreeIntMessage instance = (ThreeIntMessage) owner;
        // Each field comes from input.g(), so only the tag decides which of the three is set.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.first = input.g();
                    break;
                case 20:
                    instance.second = input.g();
                    break;
                case 30:
                    instance.third = input.g();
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
        final ThreeIntMessage me = (ThreeIntMessage) instance;
        // Reads the raw fields, not the getters, so an unset field is skipped instead of being
        // written as 0.
        if (me.first != null)
            output.c(10, me.first, false);
        if (me.second != null)
            output.c(20, me.second, false);
        if (me.third != null)
            output.c(30, me.third, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new ThreeIntMessage();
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

    /**
     * Returns 0 when first is null, so a caller cannot tell an unset field from an explicit 0. The
     * same holds for the next two getters.
     */
    public Integer getFirst() {
        return first == null ? 0 : first;
    }

    public Integer getSecond() {
        return second == null ? 0 : second;
    }

    public Integer getThird() {
        return third == null ? 0 : third;
    }
}
