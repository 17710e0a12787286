/*
 * Carries one optional int as field 10 and serves as its own schema: the reader stores each value
 * from input.g(), the writer emits it with output.c() only when it is non-null, and Java
 * serialization passes this object to h.a.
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

public final class ValueMessage2 implements o, v, Externalizable {
    static final ValueMessage2 DEFAULT_INSTANCE = new ValueMessage2();
    /**
     * No accessor is declared, so value is set only by the reader.
     */
    private Integer value;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return ValueMessage2.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        ValueMessage2 myself = (ValueMessage2) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // A repeated field 10 overwrites, so values 3 then 8 leave 8.
                    myself.value = Integer.valueOf(input.g());
                    break;
                default:
                    // Other numbers go to input.a(fieldNumber, this) and the loop asks again.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        ValueMessage2 myself = (ValueMessage2) message;
        if (myself.value != null) {
            // Null means unset and is not written, while a stored 0 is; reading back keeps that
            // difference.
            output.c(10, myself.value.intValue(), false);
        }
    }

    // Always initialized
    @Override
    public final boolean a(Object msg) {
        return true;
    }

    // Creates an empty message
    @Override
    public final Object b() {
        // A new instance with value null, unlike c(), which returns the shared one.
        return new ValueMessage2();
    }

    // Shared default instance
    @Override
    public final v c() {
        return DEFAULT_INSTANCE;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }
}
