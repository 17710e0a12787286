/*
 * Groups three optional parts: a ListHolder under tag 10, a WrapperInfo under tag 20 and a
 * DetailedInfoMessage under tag 30. Each is read through its own accessor (getSerializer,
 * descriptor, INSTANCE), and the write method uses the same accessor for the same tag in ascending
 * order. Changing a tag or accessor on one side alone would make written data read into the wrong
 * field or fall to the default branch. Null fields are simply not written, and the getters replace
 * them with new empty objects.
 */
package com.branelia.sgqlz.uc.message2;

public final class ListHolderInfoMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final ListHolderInfoMessage instance = new ListHolderInfoMessage();
    /**
     * Set only by tag 10.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;
    /**
     * Set only by tag 20.
     */
    private com.branelia.sgqlz.uc.message2.WrapperInfo info;
    /**
     * Set only by tag 30.
     */
    private com.branelia.sgqlz.uc.message2.DetailedInfoMessage detail;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ListHolderInfoMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderInfoMessage message = (com.branelia.sgqlz.uc.message2.ListHolderInfoMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Each field case passes the current value and stores the result, so a repeated
                // tag leaves the result of its last occurrence.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                case 20: message.info = input.a(message.info,com.branelia.sgqlz.uc.message2.WrapperInfo.descriptor());break;
                case 30: message.detail = input.a(message.detail,com.branelia.sgqlz.uc.message2.DetailedInfoMessage.INSTANCE);break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListHolderInfoMessage message = (com.branelia.sgqlz.uc.message2.ListHolderInfoMessage)owner;
        // Each field is written only when non-null, so a message with only detail set produces a
        // single tag 30 field.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
        if(message.info != null) output.a(20,message.info,com.branelia.sgqlz.uc.message2.WrapperInfo.descriptor(),false);
        if(message.detail != null) output.a(30,message.detail,com.branelia.sgqlz.uc.message2.DetailedInfoMessage.INSTANCE,false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // No field is required; any owner is accepted.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Externalizable needs this public no-arg path; the implicit constructor provides it.
        return new com.branelia.sgqlz.uc.message2.ListHolderInfoMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // While the field is null, each of these getters returns a new object that is not stored,
        // so edits made through it are lost.
        return prop == null?new com.branelia.sgqlz.uc.message2.ListHolder():prop;
    }

    public final com.branelia.sgqlz.uc.message2.WrapperInfo getInfo() {
        return info == null?new com.branelia.sgqlz.uc.message2.WrapperInfo():info;
    }

    public final com.branelia.sgqlz.uc.message2.DetailedInfoMessage getDetail() {
        return detail == null?new com.branelia.sgqlz.uc.message2.DetailedInfoMessage():detail;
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
