/*
 * Moves its one field between the o-style reader and writer and Java serialization. The read loop
 * stops on field number 0, replaces detail on number 10 and passes any other number to
 * input.a(number, this). The writer emits field 10 only when detail is set, so an unset message
 * writes nothing of its own.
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
 * Message wrapping a single optional SingleInfo under field 10.
 */
public final class DetailMessage implements o, v, Externalizable {

    static final DetailMessage INSTANCE = new DetailMessage();

    private SingleInfo detail;

    @Override
    public final String a() {
        return DetailMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final DetailMessage msg = (DetailMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                // A second field 10 in the same input passes the current detail back in and
                // replaces it with the result.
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
        final DetailMessage msg = (DetailMessage) message;
        if (msg.detail != null) {
            output.a(10, msg.detail,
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
        return new DetailMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final SingleInfo getDetail() {
        // Returns a new SingleInfo when detail is unset, without storing it, so changes made to it
        // are lost.
        return detail == null ? new SingleInfo() : detail;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
