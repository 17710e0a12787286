/*
 * Carries an ordered list of PlayerMessage2 entries under tag 10. Each tag 10 read appends one
 * element to a list created on first use. The write method emits one tag 10 per non-null element
 * in order. readExternal and writeExternal pass this object in both roles to com.b.a.h.a, so Java
 * serialization follows the same layout.
 */
package com.branelia.sgqlz.uc.message2;

public final class PlayerListMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final PlayerListMessage instance = new PlayerListMessage();
    /**
     * Null until the first tag 10; no presence method is shown here, so getItems hides the
     * difference between null and empty.
     */
    private java.util.List items;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.PlayerListMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.PlayerListMessage message = (com.branelia.sgqlz.uc.message2.PlayerListMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Null is passed as the existing value so each occurrence becomes a new element,
                // e.g. four tag 10 fields give four players in arrival order.
                case 10: if(message.items == null) message.items = new java.util.ArrayList(); message.items.add((com.branelia.sgqlz.uc.message2.PlayerMessage2)input.a(null,com.branelia.sgqlz.uc.message2.PlayerMessage2.getDefaultInstance()));break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.PlayerListMessage message = (com.branelia.sgqlz.uc.message2.PlayerListMessage)owner;
        // Null elements are skipped, so they vanish after a round trip.
        if(message.items != null) for(com.branelia.sgqlz.uc.message2.PlayerMessage2 items:(java.util.List<com.branelia.sgqlz.uc.message2.PlayerMessage2>)message.items) if(items != null) output.a(10,items,com.branelia.sgqlz.uc.message2.PlayerMessage2.getDefaultInstance(),true);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // True for any owner; no required field.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Depends on the implicit public no-arg constructor that Externalizable requires.
        return new com.branelia.sgqlz.uc.message2.PlayerListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final java.util.List getItems() {
        // Returns the live list when present, so additions are written later. When the field is
        // null, it returns a new list that is not stored, so additions are lost.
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
