/*
 * Carries an optional SingleInfo, ListHolder and PlayerInfo2 under field numbers 10, 20 and 30,
 * and converts them through the o-style read and write methods it implements. Reading loops over
 * incoming field numbers until it gets 0. It replaces each matching field with the value returned
 * for it and passes unknown numbers to input.a(number, this). Writing emits only the non-null
 * fields, in the order 10, 20, 30. The getters fall back to new, unstored empty objects.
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

public final class DetailInfoMessage implements o, v, Externalizable {

    static final DetailInfoMessage INSTANCE = new DetailInfoMessage();

    private SingleInfo detail;
    private ListHolder header;
    private PlayerInfo2 info;

    @Override
    public final String a() {
        return DetailInfoMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final DetailInfoMessage msg = (DetailInfoMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                msg.detail = input.a(
                        msg.detail, SingleInfo.descriptor());
                break;
            case 20:
                msg.header = input.a(
                        msg.header, ListHolder
                                .getSerializer());
                break;
            case 30:
                // Field 30 pairs PlayerInfo2 with getDefaultInstance(), where field 10 uses
                // SingleInfo.descriptor(). The writer below uses the same pairing for each number.
                msg.info = input.a(msg.info,
                        PlayerInfo2.getDefaultInstance());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final DetailInfoMessage msg = (DetailInfoMessage) message;
        if (msg.detail != null) {
            output.a(10, msg.detail,
                    SingleInfo.descriptor(), false);
        }
        if (msg.header != null) {
            output.a(20, msg.header, ListHolder
                    .getSerializer(), false);
        }
        if (msg.info != null) {
            output.a(30, msg.info, PlayerInfo2
                    .getDefaultInstance(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new DetailInfoMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    /**
     * Only detail has a presence check. For header and info there are only getters, which return a
     * new object when the field is null.
     */
    public final boolean hasDetail() {
        return detail != null;
    }

    public final SingleInfo getDetail() {
        return detail == null ? new SingleInfo() : detail;
    }

    public final ListHolder getHeader() {
        return header == null ? new ListHolder() : header;
    }

    public final PlayerInfo2 getInfo() {
        // Returns a new, unstored PlayerInfo2 when info is unset, so changes made to it are
        // dropped.
        return info == null ? new PlayerInfo2() : info;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    /**
     * Externalizable needs a public no-argument constructor, which this class gets implicitly.
     * Both stream methods pass this object to h.a.
     */
    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
