/*
 * Holds a message with two nested ItemListMessage6 values, left (field 10) and right (field 20),
 * and two Integer counts (fields 30 and 40). The shared INSTANCE reads into and writes from
 * whichever PairInfo3 it receives, using only that argument's fields. Getters return new
 * ItemListMessage6 objects or 0 in place of unset fields.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairInfo3 implements o, v, Externalizable {
    /**
     * Shared handler used by descriptor() and c().
     */
    static final PairInfo3 INSTANCE = new PairInfo3();

    private ItemListMessage6 left;
    private ItemListMessage6 right;
    /**
     * Field 30; null until read, and then written back.
     */
    private Integer leftCount;
    /**
     * Field 40; null until read, and then written back.
     */
    private Integer rightCount;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return PairInfo3.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final PairInfo3 msg = (PairInfo3) message;
        // Decoding stops as soon as input yields 0.
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                // The current left value and ItemListMessage6's default instance are passed in,
                // and the result replaces left.
                msg.left = input.a(msg.left, ItemListMessage6.getDefaultInstance());
                break;
            case 20:
                msg.right = input.a(msg.right, ItemListMessage6.getDefaultInstance());
                break;
            case 30:
                // A repeated field 30 keeps only the last value.
                msg.leftCount = input.g();
                break;
            case 40:
                msg.rightCount = input.g();
                break;
            default:
                // Numbers other than 10, 20, 30 and 40 are handed back to input.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final PairInfo3 msg = (PairInfo3) message;
        // Fields are written in number order, and each only when non-null.
        if (msg.left != null) {
            output.a(10, msg.left, ItemListMessage6.getDefaultInstance(), false);
        }
        if (msg.right != null) {
            output.a(20, msg.right, ItemListMessage6.getDefaultInstance(), false);
        }
        if (msg.leftCount != null) {
            output.c(30, msg.leftCount, false);
        }
        if (msg.rightCount != null) {
            output.c(40, msg.rightCount, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new PairInfo3();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public ItemListMessage6 getLeft() {
        // The fallback object is not stored, so edits to it are lost.
        return left == null? new ItemListMessage6() : left;
    }

    public ItemListMessage6 getRight() {
        return right == null? new ItemListMessage6() : right;
    }

    public Integer getLeftCount() {
        // 0 when field 30 was never read.
        return leftCount == null? 0 : leftCount;
    }

    public Integer getRightCount() {
        return rightCount == null? 0 : rightCount;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
