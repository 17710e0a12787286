package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with one repeated int field on tag 1. Note the tag is 1, not 10 as in the sibling
 * classes.
 */
public final class IntListMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final IntListMessage DEFAULT = new IntListMessage();

    private java.util.List values;

    public final IntListMessage setValues(final java.util.List values) {
        this.values = values;
        return this;
    }

    @Override
    public final String a() {
        return IntListMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final IntListMessage msg2 = (IntListMessage) msg;
          final com.b.a.l input2 = input;
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 1:
                      // The list is created on the first tag 1, so no values leaves the list null
                      // rather than empty.
                      if (msg2.values == null)
                          msg2.values = new java.util.ArrayList();
                      msg2.values.add(Integer.valueOf(input2.g()));
                      continue;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final IntListMessage msg2 = (IntListMessage) msg;
          final com.b.a.p output2 = output;
          // Null entries are skipped. A list of [5, null, 7] is written as two values.
          if (msg2.values != null) {
              java.util.Iterator it = msg2.values.iterator();
              while (it.hasNext()) {
                  java.lang.Integer obj = (java.lang.Integer) it.next();
                  if (obj != null)
                      output2.c(1, obj.intValue(), true);
              }
          }
    }

    /**
     * No field is required, so every instance passes.
     */
    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new IntListMessage();
    }

    @Override
    public final com.b.a.v c() {
        return DEFAULT;
    }

    /**
     * Java serialization delegates to the same tag format.
     */
    public final void readExternal(final ObjectInput input)
            throws IOException {
        com.b.a.h.a(input, this, this);
    }

    public final void writeExternal(final ObjectOutput output)
            throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
