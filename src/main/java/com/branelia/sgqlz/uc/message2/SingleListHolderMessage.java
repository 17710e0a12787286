/*
 * Wraps one optional ListHolder under tag 10. Reading replaces prop on each tag 10, and writing
 * emits tag 10 only for a non-null prop, both through ListHolder.getSerializer(). The shared
 * instance is returned by c(), and b() creates new empty messages. readExternal and writeExternal
 * call com.b.a.h.a with this object in both roles.
 */
package com.branelia.sgqlz.uc.message2;

public final class SingleListHolderMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final SingleListHolderMessage instance = new SingleListHolderMessage();
    /**
     * Null until tag 10 is read.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.SingleListHolderMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.SingleListHolderMessage message = (com.branelia.sgqlz.uc.message2.SingleListHolderMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The current prop goes in and the result replaces it.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.SingleListHolderMessage message = (com.branelia.sgqlz.uc.message2.SingleListHolderMessage)owner;
        // The tag must match the read case above, or read-back routes the field to the default
        // branch.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Any owner passes; nothing is required.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Uses the implicit public no-arg constructor, which Externalizable requires.
        return new com.branelia.sgqlz.uc.message2.SingleListHolderMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // Builds a new, unstored ListHolder on every call while prop is null.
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
