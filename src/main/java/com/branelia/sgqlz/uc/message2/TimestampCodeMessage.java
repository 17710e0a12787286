/*
 * Carries an optional Long timestamp under tag 10 and an Integer code under tag 20. FlaggedMessage
 * uses these same two tags and adds flags at 30. The reader fills the given owner until tag 0, the
 * writer emits non-null fields in tag order, and Java serialization runs through com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimestampCodeMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final TimestampCodeMessage INSTANCE = new TimestampCodeMessage();

    private Long timestamp;
    private Integer code;

    /**
     * Public and argument-free, as Externalizable requires for deserialization.
     */
    public TimestampCodeMessage() {
    }

    public TimestampCodeMessage setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TimestampCodeMessage setCode(Integer code) {
        this.code = code;
        return this;
    }

    @Override
    public final String a() {
        return TimestampCodeMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        TimestampCodeMessage instance = (TimestampCodeMessage) owner;
        // Exits only on tag 0 or an exception, and a repeated tag keeps the later value.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.timestamp = input.c();
                    break;
                case 20:
                    instance.code = input.g();
                    break;
                default:
                    // unknown field, handed back to the input
                    input.a(tag, this);
                    break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,
        Object instance)
        throws IOException {
        final TimestampCodeMessage me = (TimestampCodeMessage) instance;
        // A timestamp of 50 with a null code writes only the tag 10 field.
        if (me.timestamp != null)
            output.b(10, me.timestamp.longValue(), false);
        if (me.code != null)
            output.c(20, me.code, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new TimestampCodeMessage();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    @Override
    public final void readExternal(ObjectInput input)
        throws IOException {
        com.b.a.h.a(input, this, this);
    }

    @Override
    public final void writeExternal(ObjectOutput output)
        throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
