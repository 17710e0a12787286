/*
 * Holds a message made of one PairInfo2 header (field 10) and a repeated list of ProfileMessage
 * members (field 20). The shared INSTANCE fills and writes whichever GroupInfo2 it is given, using
 * only that argument's fields. Reading ends when input yields 0; unknown numbers go back to input.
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

public final class GroupInfo2 implements o, v, Externalizable {
    static final GroupInfo2 INSTANCE = new GroupInfo2();

    /**
     * Field 10; null until read.
     */
    private PairInfo2 header;
    /**
     * Field 20; created on the first member entry, so null means none was read.
     */
    private List members;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return GroupInfo2.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final GroupInfo2 msg = (GroupInfo2) message;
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
                if (msg.members == null) {
                    msg.members = new ArrayList();
                }
                // Null as the first argument gives a separate ProfileMessage per entry, appended
                // in arrival order.
                msg.members.add((ProfileMessage) input.a(null,
                        ProfileMessage.schema()));
                break;
            default:
                // Unlisted numbers are handed back to input, and decoding goes on.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final GroupInfo2 msg = (GroupInfo2) message;
        if (msg.header != null) {
            output.a(10, msg.header, PairInfo2.schema(), false);
        }
        if (msg.members != null) {
            // Members are written one entry each in list order; null elements are skipped.
            for (final Iterator it = msg.members.iterator(); it.hasNext();) {
                final ProfileMessage e = (ProfileMessage) it.next();
                if (e == null) {
                    continue;
                }
                output.a(20, e, ProfileMessage.schema(), true);
            }

        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new GroupInfo2();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    /**
     * Distinguishes no member entries from getMembers()' empty fallback.
     */
    public boolean hasMembers() {
        return members != null;
    }

    public List getMembers() {
        // A fresh list is returned but not stored, so additions to it are lost.
        if (members == null) {
            return new ArrayList();
        } else {
            return members;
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
