/*
 * Reads and writes its two fields as a pair of operations. The read loop takes field numbers until
 * it gets 0, storing 10 into header and 20 into detail. The writer emits header and then detail,
 * each only when set. DetailInfoMessage numbers these types the other way round, with SingleInfo
 * under 10 and ListHolder under 20, so the two classes do not share a field layout.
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

/**
 * Message pairing a ListHolder header (field 10) with a SingleInfo detail (field
 * 20), both optional.
 */
public final class HeaderDetailMessage implements o, v, Externalizable {

    static final HeaderDetailMessage INSTANCE = new HeaderDetailMessage();

    private ListHolder header;
    private SingleInfo detail;

    @Override
    public final String a() {
        return HeaderDetailMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final HeaderDetailMessage msg = (HeaderDetailMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            // Any number other than 0, 10 or 20 goes to input.a(number, this), and the loop
            // continues.
            switch (number) {
            case 0:
                return;
            case 10:
                msg.header = input.a(
                        msg.header, ListHolder
                                .getSerializer());
                break;
            case 20:
                msg.detail = input.a(
                        msg.detail, SingleInfo.descriptor());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final HeaderDetailMessage msg = (HeaderDetailMessage) message;
        // Fields are written in ascending number order, and unset ones are left out entirely.
        if (msg.header != null) {
            output.a(10, msg.header, ListHolder
                    .getSerializer(), false);
        }
        if (msg.detail != null) {
            output.a(20, msg.detail,
                    SingleInfo.descriptor(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        // Returns true for any message.
        return true;
    }

    @Override
    public final Object b() {
        return new HeaderDetailMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final ListHolder getHeader() {
        // Returns a new ListHolder when header is unset, without storing it, so changes made to it
        // are lost.
        return header == null ? new ListHolder() : header;
    }

    public final SingleInfo getDetail() {
        // Returns a new SingleInfo when detail is unset, without storing it, so the field stays
        // null for the writer.
        return detail == null ? new SingleInfo() : detail;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
