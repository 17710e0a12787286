/*
 * Carries an ordered list of HonorRankDetail entries under tag 10. Each tag 10 read appends one
 * element, using HonorRankDetail.schema() for the element, and the write method emits one tag 10
 * per non-null element with the same accessor. The read and write accessors and tag must match.
 * readExternal and writeExternal pass this object in both roles to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

public final class HonorRankDetailListMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final HonorRankDetailListMessage instance = new HonorRankDetailListMessage();
    /**
     * Created lazily on the first tag 10, so it stays null for a message with no entries.
     */
    private java.util.List items;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage message = (com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Each occurrence adds a new element because null is passed instead of an existing
                // value; entries keep their arrival order.
                case 10: if(message.items == null) message.items = new java.util.ArrayList(); message.items.add((com.branelia.sgqlz.uc.message2.HonorRankDetail)input.a(null,com.branelia.sgqlz.uc.message2.HonorRankDetail.schema()));break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage message = (com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage)owner;
        // Skips null elements, so a list [d1, null] round-trips as [d1].
        if(message.items != null) for(com.branelia.sgqlz.uc.message2.HonorRankDetail items:(java.util.List<com.branelia.sgqlz.uc.message2.HonorRankDetail>)message.items) if(items != null) output.a(10,items,com.branelia.sgqlz.uc.message2.HonorRankDetail.schema(),true);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Every owner passes; no field is mandatory.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Relies on the implicit public no-arg constructor, which Externalizable also requires.
        return new com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final boolean hasItems() {
        return items!=null;
    }
    public final java.util.List getItems() {
        // Returns the stored list when present, so edits to it are kept. Otherwise it returns a
        // new empty list that is not stored, which leaves hasItems false.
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
