/*
 * Wraps a single optional CodedRecord stored under tag 20. The read loop sets prop from tag 20,
 * and the write method emits tag 20 only when prop is set, so the two constants must match.
 * readExternal and writeExternal hand this object to com.b.a.h.a in both roles, so Java
 * serialization uses the same read and write code.
 */
package com.branelia.sgqlz.uc.message2;

public final class CodedRecordMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    /**
     * Prototype returned by c(); its prop stays null unless something sets it.
     */
    static final CodedRecordMessage instance = new CodedRecordMessage();
    private com.branelia.sgqlz.uc.message2.CodedRecord prop;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.CodedRecordMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.CodedRecordMessage message = (com.branelia.sgqlz.uc.message2.CodedRecordMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The existing prop is passed in and replaced by the result; a second tag 20
                // overwrites the first result.
                case 20: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.CodedRecord.getSchema());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.CodedRecordMessage message = (com.branelia.sgqlz.uc.message2.CodedRecordMessage)owner;
        // Nothing is written when prop is null, so a message without a record reads back with prop
        // still null.
        if(message.prop != null) output.a(20,message.prop,com.branelia.sgqlz.uc.message2.CodedRecord.getSchema(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // No field is required; every owner passes.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Externalizable needs a public no-arg constructor; the implicit default one supplies it,
        // so adding any other constructor requires an explicit no-arg constructor.
        return new com.branelia.sgqlz.uc.message2.CodedRecordMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.CodedRecord getProp() {
        // Each call made while prop is null returns a distinct new CodedRecord, and edits to it
        // are not stored here.
        return prop == null?new com.branelia.sgqlz.uc.message2.CodedRecord():prop;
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
