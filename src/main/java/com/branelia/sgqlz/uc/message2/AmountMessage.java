/*
 * Carries an optional Long id under tag 10 and an Integer amount under tag 20. The reader loops
 * until tag 0, and the writer emits only non-null fields. The tags and value types match
 * StatusMessage. Serialization goes through readExternal and writeExternal, which pass this object
 * to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountMessage implements com.b.a.o, com.b.a.v, Externalizable {

    static final AmountMessage INSTANCE = new AmountMessage();

    private Long id;
    private Integer amount;

    public AmountMessage() {
    }

    /**
     * Returns this so calls can be chained, and setting null drops the field from the written
     * form.
     */
    public AmountMessage setId(Long id) {
        this.id = id;
        return this;
    }

    public AmountMessage setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Gives the fully qualified class name, com.branelia.sgqlz.uc.message2.AmountMessage, so
     * moving or renaming the class changes this value.
     */
    @Override
    public final String a() {
        return AmountMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        AmountMessage instance = (AmountMessage) owner;
        // The next tag comes from input.a(this) before every switch. A tag that never arrives
        // leaves its field as it was, which is null on an object from b().
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.id = input.c();
                    break;
                case 20:
                    instance.amount = input.g();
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
        final AmountMessage me = (AmountMessage) instance;
        if (me.id != null)
            output.b(10, me.id.longValue(), false);
        if (me.amount != null)
            output.c(20, me.amount, false);
    }

    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new AmountMessage();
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
