/*
 * Holds an optional ListHolder under number 10 and an optional ComposedMessage under number 20,
 * and is its own serializer through INSTANCE. The read method walks numbers from input until 0,
 * hands each known field's current value and serializer to input.a, and keeps the returned object.
 * The write method sends info then extra, skipping null ones. readExternal and writeExternal route
 * Java serialization through com.b.a.h.a with this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class InfoExtraMessage implements com.b.a.o, com.b.a.v, Externalizable {
    static final InfoExtraMessage INSTANCE = new InfoExtraMessage();

    @Override
    public final java.lang.String a() {
        return InfoExtraMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraMessage message = (InfoExtraMessage) obj;
        // The read ends only at 0. A repeated number hands the value already read back to input.a.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    message.info = input.a(message.info, ListHolder.getSerializer());
                    break;
                case 20:
                    message.extra = input.a(message.extra, ComposedMessage.getInstance());
                    break;
                default:
                    // An unrecognised number is given to input.a(number,this), and neither field
                    // changes.
                    input.a(number, this);
            }
        }
    }

    @Override
    public final void a(com.b.a.p output, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraMessage message = (InfoExtraMessage) obj;
        // Writing nothing for a null field means a freshly built instance produces no entries of
        // its own.
        if (message.info != null) {
            output.a(10, message.info, ListHolder.getSerializer(), false);
        }
        if (message.extra != null) {
            output.a(20, message.extra, ComposedMessage.getInstance(), false);
        }
    }

    @Override
    public final boolean a(java.lang.Object obj) {
        // Returns true for any argument, so no field is required to be set.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Returns a new instance with both fields null.
        return new InfoExtraMessage();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    //com.branelia.sgqlz.uc.message2.ListHolder info
    private ListHolder info = null;

    public final ListHolder getInfo() {
        // When info is null, each call builds and returns a different ListHolder that is never
        // saved.
        return info == null ? new ListHolder() : info;
    }

    //com.branelia.sgqlz.uc.message2.ComposedMessage extra
    private ComposedMessage extra = null;

    public final ComposedMessage getExtra() {
        // Same rule as getInfo: the fallback object is created on each call and not kept.
        return extra == null ? new ComposedMessage() : extra;
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        com.b.a.h.a(in, this, this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        com.b.a.h.a(out, this, this);
    }
}
