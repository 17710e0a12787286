/*
 * Carries one optional Integer count and converts it to and from a tag-numbered form. The input
 * method assigns the count when tag 20 arrives, and the output method emits tag 20 only if the
 * count was set. readExternal and writeExternal hand Java serialization to com.b.a.h.a, passing
 * this object in both argument slots.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountMessage2 implements com.b.a.o, com.b.a.v,
        Externalizable {
    /**
     * Shared instance that c() returns for every CountMessage2.
     */
    static final CountMessage2 DEFAULT = new CountMessage2();

    private Integer count;

    @Override
    public final String a() {
        return CountMessage2.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final CountMessage2 msg2 = (CountMessage2) msg;
          final com.b.a.l input2 = input;
          // Loops until input2.a returns tag 0. A repeated tag 20 overwrites the earlier count,
          // and any other tag is passed to input2.a(tag, this).
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 20:
                      msg2.count = Integer.valueOf(input2.g());
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final CountMessage2 msg2 = (CountMessage2) msg;
          final com.b.a.p output2 = output;
          if (msg2.count != null)
              output2.c(20, msg2.count.intValue(), false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new CountMessage2();
    }

    @Override
    public final com.b.a.v c() {
        return DEFAULT;
    }

    public final Integer getCount() {
        // An unset count reads as 0, so this getter cannot tell an absent count from an explicit
        // 0.
        return this.count == null ? 0 : this.count;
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
