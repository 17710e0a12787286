/*
 * Wraps a single PlayerInfo under field 10. The shared INSTANCE reads into and writes from
 * whichever WrapperInfo is passed in, and getBody() returns a new PlayerInfo when none was read.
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

public final class WrapperInfo implements o, v, Externalizable {
    final static WrapperInfo INSTANCE = new WrapperInfo();

    /**
     * Field 10; null until read, and written only when non-null.
     */
    private PlayerInfo body;

    public static v descriptor(){
        return INSTANCE;
    }

    @Override
    public String a() {
        return WrapperInfo.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final WrapperInfo msg = (WrapperInfo) message;
        // Values are fetched from input until one is 0.
        for (int tag = input.a(this); tag != 0; tag = input.a(this)) {
            switch (tag) {
            case 0:
                return;
            case 10:
                // The current body is passed with PlayerInfo's schema, and the result replaces it,
                // so only the last field-10 result remains.
                msg.body = input.a(msg.body,
                        PlayerInfo.schema());
                break;
            default:
                // Other numbers are handed back to input.
                input.a(tag, this);
            }
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final WrapperInfo msg = (WrapperInfo) message;
        if (msg.body != null) {
            output.a(10, msg.body, PlayerInfo.schema(), false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new WrapperInfo();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public PlayerInfo getBody() {
        // The new PlayerInfo is not stored, so edits to it are lost.
        return body == null? new PlayerInfo() : body;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // This instance goes in both positions, as both o and v.
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }

}
