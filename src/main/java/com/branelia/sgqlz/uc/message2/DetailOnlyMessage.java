/*
 * Works the same way as DetailMessage. However, it is a separate class with its own name from a()
 * and its own shared INSTANCE from c(). Each of its read and write methods casts the incoming
 * message to DetailOnlyMessage, so the two types cannot stand in for each other despite their
 * matching fields.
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
 * Message with one optional SingleInfo under field 10; same field layout as
 * DetailMessage.
 */
public final class DetailOnlyMessage implements o, v,
        Externalizable {

    static final DetailOnlyMessage INSTANCE = new DetailOnlyMessage();

    private SingleInfo detail;

    @Override
    public final String a() {
        return DetailOnlyMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message)
            throws IOException {
        // This cast throws ClassCastException for a DetailMessage or any other type, even one with
        // an identical field layout.
        final DetailOnlyMessage msg = (DetailOnlyMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                msg.detail = input
                        .a(msg.detail, SingleInfo.descriptor());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message)
            throws IOException {
        final DetailOnlyMessage msg = (DetailOnlyMessage) message;
        if (msg.detail != null) {
            // Only a non-null detail is written, and it goes out under field 10 with false as the
            // last argument.
            output.a(10, msg.detail, SingleInfo
                    .descriptor(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new DetailOnlyMessage();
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

    public final void writeExternal(ObjectOutput out)
            throws IOException {
        h.a(out, this, this);
    }
}
