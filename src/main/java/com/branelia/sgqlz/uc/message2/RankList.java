/*
 * Holds a ranking message: a PairInfo2 header (field 10), a repeated list of EhMessage entries
 * (field 20) and an Integer total (field 30). The shared INSTANCE reads into and writes from
 * whichever RankList it receives. Entries keep their order on read and write, and null elements
 * are skipped on write.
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
import java.util.List;

public final class RankList implements o, v, Externalizable {
    static final RankList INSTANCE = new RankList();

    private PairInfo2 header;
    /**
     * Field 20; created on the first entry, so it stays null when none were read.
     */
    private List entries;
    /**
     * Field 30; null until read.
     */
    private Integer total;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return RankList.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final RankList msg = (RankList) message;
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                // The current header is passed in, and the result replaces it.
                msg.header = input.a(msg.header,
                        PairInfo2.schema());
                break;
            case 20:
                if (msg.entries == null) {
                    msg.entries = new ArrayList();
                }
                // Each field-20 entry appends one new EhMessage; the element is added without a
                // cast, while the write method casts each element to EhMessage.
                msg.entries.add(input.a(null, EhMessage.schema()));
                break;
            case 30:
                msg.total = input.g();
                break;
            default:
                // Unknown numbers are handed back to input, and the loop continues.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final RankList msg = (RankList) message;
        if (msg.header != null) {
            output.a(10, msg.header, PairInfo2.schema(), false);
        }
        if (msg.entries != null) {
            // Two non-null entries produce two field-20 entries in the same order.
            for (final Iterator it = msg.entries.iterator(); it.hasNext();) {
                final EhMessage e = (EhMessage) it.next();
                if (e == null) {
                    continue;
                }
                output.a(20, e, EhMessage.schema(), true);
            }

        }
        if (msg.total != null) {
            // The total is written only when set.
            output.c(30, msg.total, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new RankList();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public List getEntries() {
        // When nothing was read, an unstored empty list is returned, so additions to it do not
        // reach the message.
        if (entries == null) {
            return new ArrayList();
        } else {
            return entries;
        }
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
