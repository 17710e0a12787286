/*
 * Wraps one optional ListHolder under tag 10. Reading and writing go through
 * ListHolder.getSerializer() with the same tag, and prop is written only when non-null.
 * readExternal and writeExternal call com.b.a.h.a with this object in both roles, so Java
 * serialization follows the same tag layout.
 */
package com.branelia.sgqlz.uc.message2;

public final class ListHolderWrapperMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final ListHolderWrapperMessage instance = new ListHolderWrapperMessage();
    /**
     * Remains null unless tag 10 is read.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage message = (com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The current prop is handed in and the result stored, so a later tag 10 replaces
                // an earlier one.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage message = (com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage)owner;
        // No output for a null prop; reading that output leaves prop null again.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // True for every owner, so no field is required.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Relies on the implicit public no-arg constructor, also needed by Externalizable.
        return new com.branelia.sgqlz.uc.message2.ListHolderWrapperMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // Returns a fresh ListHolder that is not stored when prop is null, so callers can read
        // without a null check.
        return prop == null?new com.branelia.sgqlz.uc.message2.ListHolder():prop;
    }

    @Override
    public final void readExternal(java.io.ObjectInput input) throws java.io.IOException {
        com.b.a.h.a(input,this,this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput output) throws java.io.IOException {
        com.b.a.h.a(output,this,this);
    }
}
