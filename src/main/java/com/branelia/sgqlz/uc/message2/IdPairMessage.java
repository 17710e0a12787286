/*
 * Holds two optional Integers, first on tag 10 and second on tag 20, with chaining setters that
 * return this so both can be set in one expression. The reader fills whichever tags arrive, and
 * the writer emits only the non-null ones in tag order.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IdPairMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final IdPairMessage DEFAULT = new IdPairMessage();

    private Integer first;
    private Integer second;

    /**
     * Passing null clears the value, so the writer then leaves out tag 10.
     */
    public final IdPairMessage setFirst(final Integer first) {
        this.first = first;
        return this;
    }

    public final IdPairMessage setSecond(final Integer second) {
        this.second = second;
        return this;
    }

    @Override
    public final String a() {
        return IdPairMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final IdPairMessage msg2 = (IdPairMessage) msg;
          final com.b.a.l input2 = input;
          // The continue statements in this switch run the loop's update and read the next tag,
          // the same effect break has in the sibling classes. Tags other than 0, 10 and 20 reach
          // input2.a(tag, this).
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      msg2.first = Integer.valueOf(input2.g());
                      continue;
                  case 20:
                      msg2.second = Integer.valueOf(input2.g());
                      continue;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {    
        final IdPairMessage msg2 = (IdPairMessage) msg;
        final com.b.a.p output2 = output;

        // Setting only second, for example setSecond(5), writes a single tag 20 entry, and a
        // reader of that output leaves first null.
        if (msg2.first != null) {
            output2.c(10, msg2.first.intValue(), false);
        }
        if (msg2.second != null) {
            output2.c(20, msg2.second.intValue(), false);
        }
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new IdPairMessage();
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
