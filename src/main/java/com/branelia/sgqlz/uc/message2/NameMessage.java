/*
 * Carries one optional String name under tag 20, read with input2.i() and written with output2.a
 * only when non-null. It uses the same tag loop, DEFAULT instance and Externalizable hooks as its
 * sibling messages.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NameMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    /**
     * Shared instance handed out by c().
     */
    static final NameMessage DEFAULT = new NameMessage();
    private String name;

    @Override
    public final String a() {
        return NameMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final NameMessage msg2 = (NameMessage) msg;
          final com.b.a.l input2 = input;
          // The loop ends on tag 0, and a repeated tag 20 keeps only the last name read.
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 20:
                      msg2.name = input2.i();
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final NameMessage msg2 = (NameMessage) msg;
          final com.b.a.p output2 = output;
          // Only a null name is skipped; any non-null string is written under tag 20.
          if (msg2.name != null)
              output2.a(20, msg2.name, false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new NameMessage();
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

    public final String getName() {
        // An unset name reads as an empty string rather than null, so callers need no null check.
        return name == null ? "" : name;
    }
}
