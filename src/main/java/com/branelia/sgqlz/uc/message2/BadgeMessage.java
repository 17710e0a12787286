/*
 * Reads and writes a BadgeMessage one field at a time through the o interface it implements, and
 * also supports Java serialization. The read method takes field numbers until it gets 0. It stores
 * field 10 into badge and field 20 into header. The write method emits those two fields in the
 * same order, and only the ones that are set. c() hands out the shared INSTANCE, while b() makes a
 * new blank object.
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
 * Message with an HonorRankAward under field 10 and a ListHolder header under field 20.
 */
public final class BadgeMessage implements o, v, Externalizable {

    static final BadgeMessage INSTANCE = new BadgeMessage();

    private HonorRankAward badge;
    private ListHolder header;

    @Override
    public final String a() {
        return BadgeMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final BadgeMessage msg = (BadgeMessage) message;
        int number;
        // The loop ends only on number 0. For example, the numbers 10, 99, 0 set badge, pass 99 to
        // input.a(99, this), and then return.
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                // The current badge is passed back in with its companion and replaced by the
                // result, so a repeated field 10 keeps only what the last call returns.
                msg.badge = input.a(
                        msg.badge, HonorRankAward.schema());
                break;
            case 20:
                msg.header = input.a(
                        msg.header, ListHolder
                                .getSerializer());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final BadgeMessage msg = (BadgeMessage) message;
        if (msg.badge != null) {
            output.a(10, msg.badge, HonorRankAward.schema(),
                    false);
        }
        if (msg.header != null) {
            output.a(20, msg.header, ListHolder
                    .getSerializer(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new BadgeMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final HonorRankAward getBadge() {
        // An unset badge yields a new HonorRankAward that is not stored, so changes made to it are
        // lost and the field stays null for the writer.
        return badge == null ? new HonorRankAward() : badge;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
