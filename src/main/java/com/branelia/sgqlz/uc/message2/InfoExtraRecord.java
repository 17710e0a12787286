/*
 * Holds an optional ListHolder under 10 and an optional ComposedMessage under 20, serving as its
 * own serializer through INSTANCE. The read method loops on numbers from input, returns at 0, and
 * for each known number stores the object that input.a returns when given the current field and
 * its serializer. The write method sends info and then extra, each only when non-null. The getters
 * never return null, but each default they create is a new object that is not kept.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class InfoExtraRecord implements com.b.a.o, com.b.a.v, Externalizable {
    static final InfoExtraRecord INSTANCE = new InfoExtraRecord();

    @Override
    public final java.lang.String a() {
        return InfoExtraRecord.class.getName();
    }

    @Override
    public final void a(com.b.a.l input, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraRecord message = (InfoExtraRecord) obj;
        // Reading ends only when input yields 0. Duplicate numbers feed the earlier value back
        // into input.a.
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
                    // Unknown numbers are passed on with this instance and change no field.
                    input.a(number, this);
            }
        }
    }

    @Override
    public final void a(com.b.a.p output, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraRecord message = (InfoExtraRecord) obj;
        // Null fields are skipped, so an entry appears only for a field that is actually set.
        if (message.info != null) {
            output.a(10, message.info, ListHolder.getSerializer(), false);
        }
        if (message.extra != null) {
            output.a(20, message.extra, ComposedMessage.getInstance(), false);
        }
    }

    @Override
    public final boolean a(java.lang.Object obj) {
        // Returns true for any argument, with no required fields.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Returns a new instance with both fields null.
        return new InfoExtraRecord();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    //com.branelia.sgqlz.uc.message2.ListHolder info
    private ListHolder info = null;

    public final ListHolder getInfo() {
        // The fallback ListHolder is not assigned to info, so each call while info is null makes
        // another one.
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
        // this is passed twice: once as the object and once as the code that reads it.
        com.b.a.h.a(in, this, this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        com.b.a.h.a(out, this, this);
    }
}
