/*
 * Holds a message with a ContainerMessage (field 10) and a FlagMessage (field 20). The shared
 * INSTANCE reads into and writes from whichever TeamInfo2 it is given, skipping null fields on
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

public final class TeamInfo2 implements o, v, Externalizable {
    static final TeamInfo2 INSTANCE = new TeamInfo2();

    /**
     * Field 10; null until read.
     */
    private ContainerMessage first;
    /**
     * Field 20; set only by the read method and written back when non-null.
     */
    private FlagMessage second;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return TeamInfo2.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final TeamInfo2 msg = (TeamInfo2) message;
        // The for loop fetches a new value after every case and stops when input yields 0.
        for (int tag = input.a(this); tag != 0; tag = input.a(this)) {
            switch (tag) {
            case 0:
                return;
            case 10:
                // The current value is passed with ContainerMessage.getInstance(), and the result
                // replaces it.
                msg.first = input.a(msg.first, ContainerMessage.getInstance());
                break;
            case 20:
                // Uses FlagMessage's default instance in the same way for field 20.
                msg.second = input.a(msg.second, FlagMessage.getDefaultInstance());
                break;
            default:
                // Unknown numbers are handed back to input.
                input.a(tag, this);
            }
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final TeamInfo2 msg = (TeamInfo2) message;
        if (msg.first != null) {
            output.a(10, msg.first, ContainerMessage.getInstance(), false);
        }
        if (msg.second != null) {
            output.a(20, msg.second, FlagMessage.getDefaultInstance(), false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new TeamInfo2();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    /**
     * Distinguishes an unread field 10 from getFirst()'s new-object fallback.
     */
    public boolean hasFirst() {
        return first != null;
    }

    public ContainerMessage getFirst() {
        // The fallback is not stored.
        return first == null? new ContainerMessage() : first;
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
