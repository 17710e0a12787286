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

/**
 * Message with two repeated ResultListMessage lists, entries under 10 and extras under 20, each
 * created only when its field first appears.
 */
public final class EntryListMessage implements o, v, Externalizable {

    static final EntryListMessage INSTANCE = new EntryListMessage();

    private java.util.List entries;
    private java.util.List extras;

    @Override
    public final String a() {
        return EntryListMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final EntryListMessage msg = (EntryListMessage) message;
        int number;
        // Field 0 ends the message; each occurrence of 10 or 20 appends one element to its list.
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                if (msg.entries == null) {
                    msg.entries = new ArrayList();
                }
                msg.entries.add(input.a(
                        (ResultListMessage) null, ResultListMessage.getSerializer()));
                break;
            case 20:
                if (msg.extras == null) {
                    msg.extras = new ArrayList();
                }
                msg.extras.add(input.a(
                        (ResultListMessage) null, ResultListMessage.getSerializer()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final EntryListMessage msg = (EntryListMessage) message;
        if (msg.entries != null) {
            for (final Iterator it = msg.entries.iterator(); it.hasNext();) {
                final ResultListMessage entry = (ResultListMessage) it.next();
                // Null elements are skipped on write, so the written count can be lower than the
                // list size.
                if (entry != null) {
                    output.a(10, entry,
                            ResultListMessage.getSerializer(), true);
                }
            }
        }
        if (msg.extras != null) {
            for (final Iterator it = msg.extras.iterator(); it.hasNext();) {
                final ResultListMessage extra = (ResultListMessage) it.next();
                if (extra != null) {
                    output.a(20, extra,
                            ResultListMessage.getSerializer(), true);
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
        return new EntryListMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    /**
     * Distinguishes an absent list from an empty one, which getEntries cannot, since it returns an
     * empty list in both cases.
     */
    public final boolean hasEntries() {
        return entries != null;
    }

    public final java.util.List getEntries() {
        // The fallback list is not stored; adds to it are lost.
        return entries == null ? new ArrayList() : entries;
    }

    /**
     * True only once field 20 was read or the list was set; an empty but non-null list also
     * counts.
     */
    public final boolean hasExtras() {
        return extras != null;
    }

    public final java.util.List getExtras() {
        // The fallback list is not stored; adds to it are lost.
        return extras == null ? new ArrayList() : extras;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
