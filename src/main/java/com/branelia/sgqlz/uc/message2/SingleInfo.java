/*
 * Wraps a single BattleReport under field 10. The shared INSTANCE reads into and writes from the
 * SingleInfo passed in, and getInfo() returns a new BattleReport when none was read.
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

public final class SingleInfo implements o, v, Externalizable {
    /**
     * Shared handler returned by descriptor() and c(); it touches only the message argument's
     * fields.
     */
    static final SingleInfo INSTANCE = new SingleInfo();

    /**
     * Field 10; null until read, and written only when non-null.
     */
    private BattleReport info;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return SingleInfo.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final SingleInfo msg = (SingleInfo) message;
        // A 0 from input ends decoding.
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                // The current info is passed with BattleReport's schema, and the result replaces
                // it.
                msg.info = input.a(msg.info, BattleReport.schema());
                break;
            default:
                // Any other number is handed back to input.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final SingleInfo msg = (SingleInfo) message;
        if (msg.info != null) {
            output.a(10, msg.info, BattleReport.schema(), false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new SingleInfo();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public BattleReport getInfo() {
        // The fallback BattleReport is not stored, so changes to it are lost.
        return info == null? new BattleReport() : info;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // This instance goes in both positions because it implements both o and v.
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
