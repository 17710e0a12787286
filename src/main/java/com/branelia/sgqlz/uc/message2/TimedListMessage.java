/*
 * Carries an optional Long timestamp, a list of Long items and an Integer count under tags 10, 20
 * and 30. The reader loops over tags until 0 and appends each tag 20 value to items. The writer
 * emits one tag 20 field per non-null element. Nothing checks count against the list size. Java
 * serialization delegates to com.b.a.h.a with this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class TimedListMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final TimedListMessage INSTANCE = new TimedListMessage();

    private Long timestamp;
    private List<Long> items;
    private Integer count;

    public TimedListMessage() {
    }

    public TimedListMessage setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show up in
     * what is written.
     */
    public TimedListMessage setItems(List<Long> items) {
        this.items = items;
        return this;
    }

    public TimedListMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public final String a() {
        return TimedListMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        TimedListMessage instance = (TimedListMessage) owner;
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.timestamp = input.c();
                    break;
                case 20:
                    // The list is created on the first tag 20, so an input with no tag 20 leaves
                    // items null. If items was already set, values are appended to that list.
                    if (instance.items == null)
                        instance.items = new ArrayList<Long>();
                    instance.items.add(input.c());
                    break;
                case 30:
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
        final TimedListMessage me = (TimedListMessage) instance;
        if (me.timestamp != null)
            output.b(10, me.timestamp.longValue(), false);
        // An empty or null list writes no tag 20 fields, so reading the result back leaves items
        // null.
        if (me.items != null)
            for (Long val : me.items) {
                // Null elements are skipped, so [5, null, 7] comes back as [5, 7]. Elements pass
                // true as the last argument, where every other field passes false.
                if (val != null)
                    output.b(20, val.longValue(), true);
            }
        if (me.count != null)
            output.c(30, me.count, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new TimedListMessage();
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
