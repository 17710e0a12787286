/*
 * Wraps one optional ListHolder under tag 10. The read loop replaces prop for each tag 10, and the
 * write method emits tag 10 only when prop is set. readExternal and writeExternal pass this object
 * to com.b.a.h.a in both roles, so Java serialization follows the same layout.
 */
package com.branelia.sgqlz.uc.message2;

public final class ListHolderMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final ListHolderMessage instance = new ListHolderMessage();
    /**
     * Null until a tag 10 is read.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ListHolderMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderMessage message = (com.branelia.sgqlz.uc.message2.ListHolderMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The existing prop is passed in and replaced by the returned value.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderMessage message = (com.branelia.sgqlz.uc.message2.ListHolderMessage)owner;
        // Skipped when prop is null, so an empty message writes no fields.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Accepts any owner; no required field.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Depends on the implicit public no-arg constructor that Externalizable requires.
        return new com.branelia.sgqlz.uc.message2.ListHolderMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // Returns a new unattached ListHolder on each call when prop is null.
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
