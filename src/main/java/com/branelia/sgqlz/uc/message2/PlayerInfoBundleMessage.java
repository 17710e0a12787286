/*
 * Bundles a PlayerInfo2 under tag 10, a ListHolder under tag 20 and a HeaderMessage under tag 40.
 * Reading assigns each field from its tag, and writing emits the non-null fields in that order
 * with the matching accessors. No tag 30 is handled, so a tag 30 in the input goes to the default
 * branch. The class passes itself in both roles to com.b.a.h.a for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

public final class PlayerInfoBundleMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final PlayerInfoBundleMessage instance = new PlayerInfoBundleMessage();
    /**
     * Set from tag 10.
     */
    private com.branelia.sgqlz.uc.message2.PlayerInfo2 base;
    /**
     * Set from tag 20.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder part;
    /**
     * Set from tag 40, not 30.
     */
    private com.branelia.sgqlz.uc.message2.HeaderMessage extra;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage message = (com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Each case passes the current value and stores the returned one, so a repeated
                // tag keeps the result of its last occurrence.
                case 10: message.base = input.a(message.base,com.branelia.sgqlz.uc.message2.PlayerInfo2.getDefaultInstance());break;
                case 20: message.part = input.a(message.part,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                // The constant 40 must match the write method below; changing only one side would
                // drop extra on read-back.
                case 40: message.extra = input.a(message.extra,com.branelia.sgqlz.uc.message2.HeaderMessage.schema());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage message = (com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage)owner;
        // Fields that are null are not written; an object with only base set writes one tag 10
        // field.
        if(message.base != null) output.a(10,message.base,com.branelia.sgqlz.uc.message2.PlayerInfo2.getDefaultInstance(),false);
        if(message.part != null) output.a(20,message.part,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
        if(message.extra != null) output.a(40,message.extra,com.branelia.sgqlz.uc.message2.HeaderMessage.schema(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // No field is required; any owner is accepted.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Relies on the implicit public no-arg constructor that Externalizable needs.
        return new com.branelia.sgqlz.uc.message2.PlayerInfoBundleMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.PlayerInfo2 getBase() {
        // When the field is null, this getter and the two below return new objects that are not
        // stored, so edits to them are lost.
        return base == null?new com.branelia.sgqlz.uc.message2.PlayerInfo2():base;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getPart() {
        return part == null?new com.branelia.sgqlz.uc.message2.ListHolder():part;
    }

    public final com.branelia.sgqlz.uc.message2.HeaderMessage getExtra() {
        return extra == null?new com.branelia.sgqlz.uc.message2.HeaderMessage():extra;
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
