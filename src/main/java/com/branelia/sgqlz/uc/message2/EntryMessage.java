/*
 * Holds a list of CityInfo entries, all under field number 10, and reads and writes them through
 * the o-style methods. Reading appends one CityInfo per field-10 occurrence until field number 0
 * arrives. Writing emits each non-null entry, in list order, under the same number.
 * getDefaultInstance() and c() both return the shared INSTANCE.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;

public final class EntryMessage implements o, v, Externalizable {

    static final EntryMessage INSTANCE = new EntryMessage();

    /**
     * Gives static access, typed as v, to the same shared INSTANCE that c() returns.
     */
    public static v getDefaultInstance() {
        return INSTANCE;
    }

    private java.util.List entries;

    @Override
    public final String a() {
        return EntryMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final EntryMessage msg = (EntryMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                // For example, three field-10 entries create the list on the first one and leave
                // it with three elements in arrival order. With no such entries, entries stays
                // null.
                if (msg.entries == null) {
                    msg.entries = new ArrayList();
                }
                // Null is passed as the prior value for each entry, and the result is appended.
                msg.entries.add(input.a(
                        (CityInfo) null, CityInfo.getDescriptor()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final EntryMessage msg = (EntryMessage) message;
        if (msg.entries != null) {
            for (final Iterator it = msg.entries.iterator(); it.hasNext();) {
                final CityInfo value = (CityInfo) it.next();
                // Null members are skipped rather than written.
                if (value != null) {
                    output.a(10, value, CityInfo.getDescriptor(),
                            true);
                }
            }
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new EntryMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final java.util.List getEntries() {
        // When entries is unset, this returns a new, unstored empty list. With no presence check,
        // an absent list looks the same as an empty one.
        return entries == null ? new ArrayList() : entries;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
