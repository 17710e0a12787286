/*
 * Holds an optional Integer index under tag 10 and an optional Integer total under tag 20. They
 * are read by looping over tags until 0 and written in tag order only when non-null. Nothing ties
 * index to total: the code accepts an index larger than total, negative values, or either one
 * alone. readExternal and writeExternal pass this object to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IndexTotalMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final IndexTotalMessage INSTANCE = new IndexTotalMessage();

    private Integer index;
    private Integer total;

    /**
     * Must stay public and argument-free so Java deserialization can create the object before
     * readExternal runs.
     */
    public IndexTotalMessage() {
    }

    public IndexTotalMessage setIndex(Integer index) {
        this.index = index;
        return this;
    }

    public IndexTotalMessage setTotal(Integer total) {
        this.total = total;
        return this;
    }

    @Override
    public final String a() {
        return IndexTotalMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        IndexTotalMessage instance = (IndexTotalMessage) owner;
        // Fills owner. A tag that is not present leaves its field null on an object from b(), and
        // a repeated tag keeps the last value.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.index = input.g();
                    break;
                case 20:
                    instance.total = input.g();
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
        final IndexTotalMessage me = (IndexTotalMessage) instance;
        if (me.index != null)
            output.c(10, me.index, false);
        if (me.total != null)
            output.c(20, me.total, false);
    }

    /**
     * Returns true for every owner.
     */
    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new IndexTotalMessage();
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
