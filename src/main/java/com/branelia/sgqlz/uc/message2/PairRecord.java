/*
 * Holds a message pairing an ItemInfo (field 10) with a SingleValueMessage2 (field 20). The shared
 * INSTANCE fills and writes whichever PairRecord is passed in; null fields are left out of the
 * output. Only the first part has accessors here.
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

public final class PairRecord implements o, v, Externalizable {
    static final PairRecord INSTANCE = new PairRecord();

    private ItemInfo first;
    /**
     * Field 20; set only by the read method and written back when non-null.
     */
    private SingleValueMessage2 second;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return PairRecord.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final PairRecord msg = (PairRecord) message;
        // A 0 from input ends decoding.
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
           case 10:
                // The current first value is passed with ItemInfo's schema, and the result
                // replaces it.
                msg.first = input.a(msg.first, ItemInfo.schema());
                break;
            case 20:
                // This field uses SingleValueMessage2's default instance, not a schema() call.
                msg.second = input.a(msg.second, SingleValueMessage2.getDefaultInstance());
                break;
            default:
                // Unlisted numbers are handed back to input.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final PairRecord msg = (PairRecord) message;
        if (msg.first != null) {
            output.a(10, msg.first, ItemInfo.schema(), false);
        }
        if (msg.second != null) {
            output.a(20, msg.second, SingleValueMessage2.getDefaultInstance(), false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new PairRecord();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    /**
     * Lets callers tell whether field 10 was read, since getFirst() never returns null.
     */
    public boolean hasFirst() {
        return first != null;
    }

    public ItemInfo getFirst() {
        // A new ItemInfo comes back when unset and is not stored.
        return first == null? new ItemInfo() : first;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
