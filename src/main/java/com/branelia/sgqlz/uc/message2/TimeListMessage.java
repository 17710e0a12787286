/*
 * Holds a list of Long values under tag 10. Each value read with input2.c() is boxed through
 * Long.valueOf and appended in arrival order. The writer emits each non-null element with
 * output2.b from its longValue().
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimeListMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final TimeListMessage DEFAULT = new TimeListMessage();

    private java.util.List times;

    public final java.util.List getTimes() {
        // An unset list yields a new empty ArrayList that is not stored; hasTimes distinguishes
        // this case.
        return this.times == null ? new java.util.ArrayList() : this.times;
    }

    public final boolean hasTimes() {
        // The list is assigned only in the reader, right before its first add, so this is true
        // once a tag 10 value has been read.
        return this.times != null;
    }

    @Override
    public final String a() {
        return TimeListMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final TimeListMessage msg2 = (TimeListMessage) msg;
          final com.b.a.l input2 = input;
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      // Values accumulate in arrival order, so reading twice into the same message
                      // appends the second batch after the first.
                      if (msg2.times == null)
                          msg2.times = new java.util.ArrayList();
                      msg2.times.add(Long.valueOf(input2.c()));
                      continue;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final TimeListMessage msg2 = (TimeListMessage) msg;
          final com.b.a.p output2 = output;
          if (msg2.times != null) {
              java.util.Iterator it = msg2.times.iterator();
              while (it.hasNext()) {
                  java.lang.Long obj = (java.lang.Long) it.next();
                  // Null entries are skipped, and each remaining Long is written as its own tag 10
                  // entry with true as the final flag.
                  if (obj != null)
                      output2.b(10, obj.longValue(), true);
              }
          }
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new TimeListMessage();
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
