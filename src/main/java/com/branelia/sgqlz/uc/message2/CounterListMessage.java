/*
 * Carries an ordered list of CounterInfo entries, all under tag 10. Reading appends one entry for
 * each tag 10 and creates the list on demand. Writing emits one tag 10 per non-null element in
 * list order. The class passes itself in both roles to com.b.a.h.a for readExternal and
 * writeExternal, so Java serialization and the tag stream share one layout.
 */
package com.branelia.sgqlz.uc.message2;

public final class CounterListMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final CounterListMessage instance = new CounterListMessage();
    /**
     * Null until the first entry arrives or a caller obtains it through getItems after a read.
     */
    private java.util.List items;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.CounterListMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.CounterListMessage message = (com.branelia.sgqlz.uc.message2.CounterListMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Null is passed as the existing value so each tag 10 yields a new element. For
                // example, two tag 10 fields produce a two-element ArrayList.
                case 10: if(message.items == null) message.items = new java.util.ArrayList(); message.items.add((com.branelia.sgqlz.uc.message2.CounterInfo)input.a(null,com.branelia.sgqlz.uc.message2.CounterInfo.getDefaultInstance()));break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.CounterListMessage message = (com.branelia.sgqlz.uc.message2.CounterListMessage)owner;
        // Null elements are dropped on write, so the count after a round trip can be smaller than
        // before.
        if(message.items != null) for(com.branelia.sgqlz.uc.message2.CounterInfo items:(java.util.List<com.branelia.sgqlz.uc.message2.CounterInfo>)message.items) if(items != null) output.a(10,items,com.branelia.sgqlz.uc.message2.CounterInfo.getDefaultInstance(),true);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // No required fields are checked; any owner is accepted.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        return new com.branelia.sgqlz.uc.message2.CounterListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final boolean hasItems() {
        return items!=null;
    }
    public final java.util.List getItems() {
        // When the list exists, the live list is returned and additions through it are written
        // later. When it is null, a throwaway list is returned, so additions to it are lost and
        // the field stays null.
        return items == null?new java.util.ArrayList():items;
    }

    public final int getItemCount() {
        // Counts null elements too, while the write method skips them.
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
