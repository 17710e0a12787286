/*
 * Holds an optional ListHolder under 10 and an optional ComposedMessage under 20, acting as its
 * own serializer through the shared INSTANCE. Reading loops over numbers from input and returns at
 * 0, storing for each known number whatever input.a yields when given the current value and the
 * matching serializer. Writing emits the set fields, 10 before 20. The getters stand in new empty
 * objects for unset fields, so callers never see null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class InfoExtraHolder implements com.b.a.o, com.b.a.v, Externalizable {
    static final InfoExtraHolder INSTANCE = new InfoExtraHolder();

    @Override
    public final java.lang.String a() {
        return InfoExtraHolder.class.getName();
    }

    @Override
    public final void a(com.b.a.l input, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraHolder message = (InfoExtraHolder) obj;
        // Only case 0 leaves this loop.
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
                    // Numbers other than 10 and 20 are passed back to input.a with this instance
                    // and change nothing here.
                    input.a(number, this);
            }
        }
    }

    @Override
    public final void a(com.b.a.p output, java.lang.Object obj)
            throws java.io.IOException {
        InfoExtraHolder message = (InfoExtraHolder) obj;
        // Both checks are independent, so either field can be written alone.
        if (message.info != null) {
            output.a(10, message.info, ListHolder.getSerializer(), false);
        }
        if (message.extra != null) {
            output.a(20, message.extra, ComposedMessage.getInstance(), false);
        }
    }

    @Override
    public final boolean a(java.lang.Object obj) {
        // Returns true for any argument, whatever the state of its fields.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Returns a new instance with info and extra both null.
        return new InfoExtraHolder();
    }

    @Override
    public final com.b.a.v c() {
        // Returns the static INSTANCE, the same object on every call.
        return INSTANCE;
    }

    //com.branelia.sgqlz.uc.message2.ListHolder info
    private ListHolder info = null;

    public final ListHolder getInfo() {
        // The new ListHolder is not assigned to info, so later calls do not see changes made to
        // it.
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
        // this fills both argument slots: the object being filled and the implementer of the
        // reading code above.
        com.b.a.h.a(in, this, this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        com.b.a.h.a(out, this, this);
    }
}
