/*
 * Carries one optional boolean as field 10 and serves as its own schema: the reader sets enabled
 * from each field-10 value, the writer emits it only when it is non-null, and Java serialization
 * passes this object to h.a.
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

public final class FlagMessage implements o, v, Externalizable {
    static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    /**
     * No getter or setter is declared, so this value is changed only by the reader and read only
     * by the writer.
     */
    private Boolean enabled;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return FlagMessage.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        FlagMessage myself = (FlagMessage) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // If field 10 appears twice, the later value replaces the earlier one.
                    myself.enabled = Boolean.valueOf(input.f());
                    break;
                default:
                    // Any other number goes to input.a(fieldNumber, this) and reading continues
                    // until 0.
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        FlagMessage myself = (FlagMessage) message;
        if (myself.enabled != null) {
            // Nothing is written while enabled is null, so a false that was set is still sent but
            // an unset flag is not.
            output.a(10, myself.enabled.booleanValue(), false);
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
        return new FlagMessage();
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
