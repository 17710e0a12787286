/*
 * Wraps one optional PlayerInfo2 under field 10 and moves it through the o-style read and write
 * methods and Java serialization. Reading stops on number 0 and forwards any number other than 10
 * to input.a(number, this). Writing emits field 10 only when info is set.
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

public final class InfoMessage implements o, v, Externalizable {

    static final InfoMessage INSTANCE = new InfoMessage();

    private PlayerInfo2 info;

    @Override
    public final String a() {
        return InfoMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final InfoMessage msg = (InfoMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                // The current info goes back in with PlayerInfo2's getDefaultInstance(), and the
                // result replaces it.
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
        final InfoMessage msg = (InfoMessage) message;
        if (msg.info != null) {
            output.a(10, msg.info, PlayerInfo2
                    .getDefaultInstance(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        // Returns true for any message.
        return true;
    }

    @Override
    public final Object b() {
        return new InfoMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final PlayerInfo2 getInfo() {
        // Returns a new PlayerInfo2 when info is unset, without storing it, so changes made to it
        // are lost.
        return info == null ? new PlayerInfo2() : info;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
