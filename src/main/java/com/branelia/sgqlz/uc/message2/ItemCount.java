/*
 * Holds an id, an amount and a limit as fields 10, 20 and 30 and serves as its own schema;
 * BattleDetailPage reads and writes its rewards and statuses entries through the shared default
 * instance here. The reader fills each field as it arrives, the writer emits only non-null ones,
 * limit and amount have chaining setters, and every getter returns 0 for an unset field.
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

public final class ItemCount implements o, v, Externalizable {
    /**
     * Passed as the schema for list entries elsewhere, so a setter called on it would change the
     * object every caller of getDefaultInstance() and c() shares.
     */
    static final ItemCount DEFAULT_INSTANCE = new ItemCount();
    private Integer amount;
    private Integer id;
    private Integer limit;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ItemCount setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public final ItemCount setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return ItemCount.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        ItemCount myself = (ItemCount) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // As with each field here, a repeated number overwrites, so the last id read
                    // wins.
                    myself.id = Integer.valueOf(input.g());
                    break;
                case 20:
                    // amount is read with input.e(), not input.g() like id and limit, and written
                    // with output.b(); the two calls have to change together.
                    myself.amount = Integer.valueOf(input.e());
                    break;
                case 30:
                    myself.limit = Integer.valueOf(input.g());
                    break;
                default:
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        ItemCount myself = (ItemCount) message;
        if (myself.id != null) {
            output.c(10, myself.id.intValue(), false);
        }
        if (myself.amount != null) {
            output.b(20, myself.amount.intValue(), false);
        }
        if (myself.limit != null) {
            output.c(30, myself.limit.intValue(), false);
        }
    }

    // Always initialized
    @Override
    public final boolean a(Object msg) {
        return true;
    }

    // Creates an empty message
    @Override
    public final Object b() {
        return new ItemCount();
    }

    // Shared default instance
    @Override
    public final v c() {
        return DEFAULT_INSTANCE;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }

    public final Integer getId() {
        if (this.id == null) {
            // 0 is returned both for an unset id and a stored 0, so callers cannot tell them
            // apart.
            return 0;
        }
        return this.id;
    }

    public final Integer getAmount() {
        if (this.amount == null) {
            return 0;
        }
        return this.amount;
    }

    public final Integer getLimit() {
        if (this.limit == null) {
            return 0;
        }
        return this.limit;
    }
}
