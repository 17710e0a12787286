/*
 * Pairs a list of Integer ids with an optional Integer count. Reading appends each tag 10 value to
 * the id list, creating an ArrayList on first use, and sets count from tag 20. Writing emits every
 * non-null id under tag 10 with true as the final flag, then count under tag 20 with false.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IdCountList implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final IdCountList DEFAULT = new IdCountList();

    private java.util.List ids;
    private Integer count;

    public final IdCountList setCount(final Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are shared with the
     * caller. Ids appended by a later read into this message are shared the same way.
     */
    public final IdCountList setIds(final java.util.List ids) {
        this.ids = ids;
        return this;
    }

    @Override
    public final String a() {
        return IdCountList.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
        final IdCountList msg2 = (IdCountList) msg;
        final com.b.a.l input2 = input;
        // Tag 0 marks the end of the message.
        for (int tag = input2.a(this);; tag = input2.a(this))
            switch (tag) {
                case 0:
                    return;
                case 10:
                    // Appends rather than replaces, so reading into a message that already has
                    // ids, including a list set through setIds, adds after the existing entries.
                    // That list must therefore accept add.
                    if (msg2.ids == null)
                        msg2.ids = new java.util.ArrayList();
                    msg2.ids.add(Integer.valueOf(input2.g()));
                    continue;
                case 20:
                    msg2.count = Integer.valueOf(input2.g());
                    continue;
                default:
                    input2.a(tag, this);
            }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
        final IdCountList msg2 = (IdCountList) msg;
        final com.b.a.p output2 = output;
        if (msg2.ids != null) {
            java.util.Iterator it = msg2.ids.iterator();
            while (it.hasNext()) {
                Integer obj = (Integer) it.next();
                // Null entries are dropped on write, so a list [1, null, 3] goes out as two tag 10
                // values and reads back as [1, 3].
                if (obj != null)
                    output2.c(10, obj.intValue(), true);
            }
        }

        // The count is written after all ids, so tag 20 always follows the tag 10 entries in the
        // output.
        if (msg2.count != null)
            output2.c(20, msg2.count.intValue(), false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new IdCountList();
    }

    @Override
    public final com.b.a.v c() {
        return DEFAULT;
    }

    public final void readExternal(final ObjectInput input)
            throws IOException {
        com.b.a.h.a(input, this, this);
    }

    public final void writeExternal(final ObjectOutput output)
            throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
