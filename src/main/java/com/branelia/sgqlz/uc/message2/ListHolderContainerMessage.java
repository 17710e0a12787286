/*
 * Wraps one optional ListHolder under tag 10. Reading replaces prop for each tag 10, and writing
 * emits tag 10 only when prop is non-null, so an unset field leaves no trace in the output. The
 * class passes itself in both roles to com.b.a.h.a, and the shared instance is what c() returns.
 */
package com.branelia.sgqlz.uc.message2;

public final class ListHolderContainerMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final ListHolderContainerMessage instance = new ListHolderContainerMessage();
    /**
     * Null until tag 10 is read; getProp hides this by returning a fresh ListHolder.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ListHolderContainerMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderContainerMessage message = (com.branelia.sgqlz.uc.message2.ListHolderContainerMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The current prop goes in and the result replaces it; repeated tag 10 fields
                // leave the last result.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderContainerMessage message = (com.branelia.sgqlz.uc.message2.ListHolderContainerMessage)owner;
        // The tag here must equal the read case, or written data would land in the default branch
        // when read back.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Returns true for any owner, so writing never waits on a required field.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Uses the implicit public no-arg constructor that Externalizable relies on.
        return new com.branelia.sgqlz.uc.message2.ListHolderContainerMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // A new ListHolder is built on every call while prop is null; changes to it do not reach
        // this message.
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
