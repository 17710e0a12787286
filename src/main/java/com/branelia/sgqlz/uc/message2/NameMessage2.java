/*
 * Carries one optional string as field 10 and serves as its own schema: the reader stores whatever
 * input.i() returns, and the writer emits name only when it is non-null.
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
 * No accessor is declared, so name is set only by the reader and used only by the writer and the
 * Externalizable methods through h.a.
 */
public final class NameMessage2 implements o, v, Externalizable {
    static final NameMessage2 DEFAULT_INSTANCE = new NameMessage2();
    private String name;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return NameMessage2.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        NameMessage2 myself = (NameMessage2) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // A second field-10 value replaces the first rather than being added to it.
                    myself.name = input.i();
                    break;
                default:
                    // Numbers other than 10 are handed to input.a(fieldNumber, this) and the loop
                    // goes on.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        NameMessage2 myself = (NameMessage2) message;
        if (myself.name != null) {
            // An empty string is non-null and so is still written; only null is left out.
            output.a(10, myself.name, false);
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
        return new NameMessage2();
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
