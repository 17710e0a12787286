/*
 * Combines a ListHolder under tag 10, a PairRecord under tag 20 and a HonorRankAward under tag 30.
 * Each is read and written through the same accessor for its tag, and the write method emits only
 * non-null fields in ascending tag order. The read and write tags and accessors must stay paired.
 * Only detail has a presence check (hasDetail); the three getters return new unattached objects
 * for missing fields.
 */
package com.branelia.sgqlz.uc.message2;

public final class ListPairAwardMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {
    static final ListPairAwardMessage instance = new ListPairAwardMessage();
    /**
     * Set from tag 10.
     */
    private com.branelia.sgqlz.uc.message2.ListHolder prop;
    /**
     * Set from tag 20.
     */
    private com.branelia.sgqlz.uc.message2.PairRecord sub;
    /**
     * Set from tag 30; hasDetail reports whether it is set.
     */
    private com.branelia.sgqlz.uc.message2.HonorRankAward detail;

    @Override
    public final java.lang.String a() {
        return com.branelia.sgqlz.uc.message2.ListPairAwardMessage.class.getName();
    }

    // Reads fields by tag until tag 0; unknown tags go back to the input.
    @Override
    public final void a(com.b.a.l input,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListPairAwardMessage message = (com.branelia.sgqlz.uc.message2.ListPairAwardMessage)owner;
        for(;;) {
            int tag = input.a(this);
            switch(tag) {
                case 0:return;
                // Each case passes the current field value and keeps the result, so repeated tags
                // leave the result of the last occurrence.
                case 10: message.prop = input.a(message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer());break;
                case 20: message.sub = input.a(message.sub,com.branelia.sgqlz.uc.message2.PairRecord.descriptor());break;
                case 30: message.detail = input.a(message.detail,com.branelia.sgqlz.uc.message2.HonorRankAward.schema());break;
                default: input.a(tag,this);break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,java.lang.Object owner) throws java.io.IOException {
        com.branelia.sgqlz.uc.message2.ListPairAwardMessage message = (com.branelia.sgqlz.uc.message2.ListPairAwardMessage)owner;
        // Null fields are omitted; with only sub set, the output holds a single tag 20 field.
        if(message.prop != null) output.a(10,message.prop,com.branelia.sgqlz.uc.message2.ListHolder.getSerializer(),false);
        if(message.sub != null) output.a(20,message.sub,com.branelia.sgqlz.uc.message2.PairRecord.descriptor(),false);
        if(message.detail != null) output.a(30,message.detail,com.branelia.sgqlz.uc.message2.HonorRankAward.schema(),false);
    }

    @Override
    public final boolean a(java.lang.Object owner) {
        // Every owner passes; no field is required.
        return true;
    }

    @Override
    public final java.lang.Object b() {
        // Uses the implicit public no-arg constructor, which Externalizable requires.
        return new com.branelia.sgqlz.uc.message2.ListPairAwardMessage();
    }

    @Override
    public final com.b.a.v c() {
        return instance;
    }

    public final com.branelia.sgqlz.uc.message2.ListHolder getProp() {
        // Returns a new ListHolder when prop is null; edits to it are not kept.
        return prop == null?new com.branelia.sgqlz.uc.message2.ListHolder():prop;
    }

    public final com.branelia.sgqlz.uc.message2.PairRecord getSub() {
        // Same pattern for sub: a new PairRecord that is not stored.
        return sub == null?new com.branelia.sgqlz.uc.message2.PairRecord():sub;
    }

    public final boolean hasDetail() {
        // The only way to tell a missing award from one read in, because getDetail never returns
        // null.
        return detail!=null;
    }
    public final com.branelia.sgqlz.uc.message2.HonorRankAward getDetail() {
        return detail == null?new com.branelia.sgqlz.uc.message2.HonorRankAward():detail;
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
