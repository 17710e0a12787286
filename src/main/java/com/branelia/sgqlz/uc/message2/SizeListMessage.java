/*
 * Carries an ordered list of Size entries under tag 10 and an optional Integer under tag 20.
 * Reading appends one Size for each tag 10 and stores value from tag 20. Writing emits the
 * non-null list elements first, then value if it is set. The class passes itself in both roles to
 * com.b.a.h.a for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

public final class SizeListMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final SizeListMessage instance = new SizeListMessage();
    /**
     * Created on the first tag 10; hasItems is false until then.
     */
    private java.util.List items;
    /**
     * Null until tag 20 is read; only a non-null value is written.
     */
    private java.lang.Integer value;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.SizeListMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.SizeListMessage message = (com.branelia.sgqlz.uc.message2.SizeListMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Each tag 10 adds a new element because null is passed as the existing value.
                case 10: if(message.items == null) message.items = new java.util.ArrayList(); message.items.add((com.branelia.sgqlz.uc.message2.Size)input.a(null,com.branelia.sgqlz.uc.message2.Size.getDefaultInstance()));break;
                // A repeated tag 20 overwrites the earlier value.
                case 20: message.value = input.g();break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.SizeListMessage message = (com.branelia.sgqlz.uc.message2.SizeListMessage)owner;
        // Null elements are skipped; a list [s1, null, s2] writes two tag 10 fields.
        if(message.items != null) for(com.branelia.sgqlz.uc.message2.Size items:(java.util.List<com.branelia.sgqlz.uc.message2.Size>)message.items) if(items != null) output.a(10,items,com.branelia.sgqlz.uc.message2.Size.getDefaultInstance(),true);
        if(message.value != null) output.c(20,message.value,false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Accepts any owner; no field is required.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Relies on the implicit public no-arg constructor needed by Externalizable.
        return new com.branelia.sgqlz.uc.message2.SizeListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final boolean hasItems() {
        return items!=null;
    }
    public final java.util.List getItems() {
        // Returns the live list when present. When the field is null, it returns a new list that
        // is not stored, so hasItems stays false.
        return items == null?new java.util.ArrayList():items;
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
