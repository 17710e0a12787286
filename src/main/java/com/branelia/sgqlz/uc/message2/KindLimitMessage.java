/*
 * Holds an optional RankType kind plus an optional Integer count and limit, set through chaining
 * setters and carried under tags 10, 20 and 30. The reader turns the value from input2.h() into a
 * RankType through RankType.fromCode. The writer sends kind.code with output2.a and the two
 * integers with output2.c, each only when non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindLimitMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final KindLimitMessage DEFAULT = new KindLimitMessage();

    private RankType kind;
    private Integer count;
    private Integer limit;

    /**
     * A null kind leaves tag 10 out on write.
     */
    public final KindLimitMessage setKind(final RankType kind) {
        this.kind = kind;
        return this;
    }

    public final KindLimitMessage setCount(final Integer count) {
        this.count = count;
        return this;
    }

    public final KindLimitMessage setLimit(final Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public final String a() {
        return KindLimitMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final KindLimitMessage msg2 = (KindLimitMessage) msg;
          final com.b.a.l input2 = input;
          // Tags are handled in any order, and a field whose tag never arrives keeps its prior
          // value, which is null on a new instance from b().
          for (int tag = input2.a(this);; tag = input2.a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      // The stored kind is whatever RankType.fromCode returns for the code read,
                      // and a later tag 10 replaces it.
                      msg2.kind = RankType
                              .fromCode(input2.h());
                      break;
                  case 20:
                      msg2.count = Integer.valueOf(input2.g());
                      break;
                  case 30:
                      msg2.limit = Integer.valueOf(input2.g());
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
        final KindLimitMessage msg2 = (KindLimitMessage) msg;
        final com.b.a.p output2 = output;
        // The kind is written as its enum code.
        if (msg2.kind != null)
            output2.a(10, msg2.kind.code, false);
        // Count and limit are independent: setCount(3) alone writes only tag 20, and a reader of
        // that output leaves limit null.
        if (msg2.count != null)
            output2.c(20, msg2.count.intValue(), false);
        if (msg2.limit != null)
            output2.c(30, msg2.limit.intValue(), false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new KindLimitMessage();
    }

    @Override
    public final com.b.a.v c() {
        return DEFAULT;
    }

    public final void readExternal(final ObjectInput input)
            throws IOException {
        com.b.a.h.a(input, this, this);
    }

    public final void writeExternal(final ObjectOutput output)
            throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
