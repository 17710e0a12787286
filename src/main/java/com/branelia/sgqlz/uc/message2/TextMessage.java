/*
 * Carries one optional string as field 100 and serves as its own schema: the reader stores what
 * input.i() returns, the writer emits text only when it is non-null, and Java serialization passes
 * this object to h.a.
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

public final class TextMessage implements o, v, Externalizable {
    static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    /**
     * No getter or setter is declared, so text changes only when a message is read.
     */
    private String text;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return TextMessage.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        TextMessage myself = (TextMessage) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 100:
                    // Only field 100 is recognized; if it appears twice the later string replaces
                    // the earlier.
                    myself.text = input.i();
                    break;
                default:
                    // Every other number, including 10, goes to input.a(fieldNumber, this) and
                    // reading continues.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        TextMessage myself = (TextMessage) message;
        if (myself.text != null) {
            // An empty string is still written; only null is left out.
            output.a(100, myself.text, false);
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
        return new TextMessage();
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
