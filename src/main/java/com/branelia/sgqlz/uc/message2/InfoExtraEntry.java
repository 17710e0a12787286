/*
 * Stores an optional ListHolder, numbered 10, and an optional ComposedMessage, numbered 20, and
 * uses itself as serializer through INSTANCE. The read method pulls numbers from input until it
 * sees 0, feeding each known field's current value and serializer to input.a and saving the
 * result. The write method sends each non-null field under its number, info first. When a field is
 * unset, its getter returns a new empty object in its place rather than null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class InfoExtraEntry implements com.b.a.o, com.b.a.v, Externalizable {
    static final InfoExtraEntry INSTANCE = new InfoExtraEntry();

    @Override
    public final java.lang.String a() {
        return InfoExtraEntry.class.getName();
    }

    @Override
    public final void a(com.b.a.l input, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraEntry message = (InfoExtraEntry) obj;
        // If 10 arrives twice, the ListHolder read the first time is passed back in on the second
        // call, and the result replaces it.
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
                    // Any number without its own case goes here and sets no field.
                    input.a(number, this);
            }
        }
    }

    @Override
    public final void a(com.b.a.p output, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraEntry message = (InfoExtraEntry) obj;
        // A null field produces no output, so an empty instance writes nothing from its own
        // fields.
        if (message.info != null) {
            output.a(10, message.info, ListHolder.getSerializer(), false);
        }
        if (message.extra != null) {
            output.a(20, message.extra, ComposedMessage.getInstance(), false);
        }
    }

    @Override
    public final boolean a(java.lang.Object obj) {
        // Returns true for any argument, with no check on either field.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Returns a new object whose fields are both null.
        return new InfoExtraEntry();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    //com.branelia.sgqlz.uc.message2.ListHolder info
    private ListHolder info = null;

    public final ListHolder getInfo() {
        // The default object is not saved, so each call while info is null gives a separate
        // ListHolder.
        return info == null ? new ListHolder() : info;
    }

    //com.branelia.sgqlz.uc.message2.ComposedMessage extra
    private ComposedMessage extra = null;

    public final ComposedMessage getExtra() {
        return extra == null ? new ComposedMessage() : extra;
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // this is given for both arguments, since the class is both the message and the code that
        // reads and writes it.
        com.b.a.h.a(in, this, this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        com.b.a.h.a(out, this, this);
    }
}
