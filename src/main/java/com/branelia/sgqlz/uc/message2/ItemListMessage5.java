/*
 * Holds an optional Integer version under field 10 and a list of ThreeIntMessage entries under
 * field 20. Unlike the other fields in this package, version has no companion object: it is read
 * with input.g() and written with output.c. getInstance() exposes the shared INSTANCE that
 * HeaderItemListMessage uses for its nested field 20.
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

public final class ItemListMessage5 implements o, v, Externalizable {

    static final ItemListMessage5 INSTANCE = new ItemListMessage5();

    /**
     * Kept as a boxed Integer so that null can mean unset. The writer then skips it, and
     * getVersion() reports 0.
     */
    private Integer version;
    private java.util.List items;

    public static v getInstance() {
        return INSTANCE;
    }

    @Override
    public final String a() {
        return ItemListMessage5.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final ItemListMessage5 msg = (ItemListMessage5) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                // Replaces version outright, so an earlier value from a repeated field 10 is
                // dropped.
                msg.version = input
                        .g();
                break;
            case 20:
                // The list is created on the first field-20 entry. Each entry is read with null as
                // its prior value and appended in arrival order.
                if (msg.items == null) {
                    msg.items = new ArrayList();
                }
                msg.items.add(input.a(
                        (ThreeIntMessage) null, ThreeIntMessage.prototype()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final ItemListMessage5 msg = (ItemListMessage5) message;
        if (msg.version != null) {
            output.c(10, msg.version, false);
        }
        if (msg.items != null) {
            for (final Iterator it = msg.items.iterator(); it.hasNext();) {
                final ThreeIntMessage value = (ThreeIntMessage) it.next();
                // Null members are skipped. Each entry is written under field 20 with true as the
                // last argument.
                if (value != null) {
                    output.a(20, value, ThreeIntMessage
                            .prototype(), true);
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
        return new ItemListMessage5();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final Integer getVersion() {
        // The null check avoids unboxing a null. For example, an unset version gives 0 and a
        // stored 7 gives 7, so here a stored 0 looks the same as unset.
        return version == null ? 0 : version;
    }

    public final java.util.List getItems() {
        // Returns a new, unstored empty list when items is unset.
        return items == null ? new ArrayList() : items;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
