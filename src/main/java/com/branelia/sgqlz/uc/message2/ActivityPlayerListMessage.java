/*
 * Holds an optional ActivityState header and an ordered list of PlayerMessage2 entries. The read
 * method fills the header from tag 10 and appends one entry for each tag 20. The write method
 * emits the same two tags, header first, so the tag numbers in both methods must stay in step. The
 * class implements both com.b.a.o and com.b.a.v, and readExternal and writeExternal pass it in
 * both roles, so Java serialization goes through the same read and write pair.
 */
package com.branelia.sgqlz.uc.message2;

public final class ActivityPlayerListMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    /**
     * Shared prototype returned by c(); any field set on it would be seen by every caller that
     * reaches it through c().
     */
    static final ActivityPlayerListMessage instance = new ActivityPlayerListMessage();
    private com.branelia.sgqlz.uc.message2.ActivityState header;
    /**
     * Stays null until the first tag 20 is read, so hasItems can tell a message that never
     * received entries from one that did.
     */
    private java.util.List items;

    public final com.branelia.sgqlz.uc.message2.PlayerMessage2 getItem(int index) {
        // Returns null instead of throwing when no entries were read. When the list exists, an
        // index outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return items == null?null:(com.branelia.sgqlz.uc.message2.PlayerMessage2)items.get(index);
    }
    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        // The cast fails with ClassCastException if owner is any other type.
        com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage message = (com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // The current header is passed in and the returned object replaces it, so after a
                // repeated tag 10 the field holds the result of the last call.
                case 10: message.header = input.a(message.header,com.branelia.sgqlz.uc.message2.ActivityState.getSerializer());break;
                // The list is created only here, on the first entry. Passing null as the existing
                // value means every tag 20 adds a separate element, so three tag 20 fields give
                // three items in arrival order.
                case 20: if(message.items == null) message.items = new java.util.ArrayList(); message.items.add((com.branelia.sgqlz.uc.message2.PlayerMessage2)input.a(null,com.branelia.sgqlz.uc.message2.PlayerMessage2.getDefaultInstance()));break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage message = (com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage)owner;
        if(message.header != null) output.a(10,message.header,com.branelia.sgqlz.uc.message2.ActivityState.getSerializer(),false);
        // Null elements are skipped. A list [p1, null, p2] is written as two tag 20 fields and
        // reads back with getItemCount() == 2. The last argument is true here and false for the
        // single header field.
        if(message.items != null) for(com.branelia.sgqlz.uc.message2.PlayerMessage2 items:(java.util.List<com.branelia.sgqlz.uc.message2.PlayerMessage2>)message.items) if(items != null) output.a(20,items,com.branelia.sgqlz.uc.message2.PlayerMessage2.getDefaultInstance(),true);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Accepts any owner, so no field has to be set before writing.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        return new com.branelia.sgqlz.uc.message2.ActivityPlayerListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ActivityState getHeader() {
        // When no header was read, returns a new ActivityState that is not attached to this
        // message, so changes made to it are not kept.
        return header == null?new com.branelia.sgqlz.uc.message2.ActivityState():header;
    }

    public final boolean hasItems() {
        return items!=null;
    }

    public final int getItemCount() {
        // Returns 0 both for a list that was never created and for an empty one.
        return items == null?0:items.size();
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
