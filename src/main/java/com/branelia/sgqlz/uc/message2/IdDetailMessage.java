/*
 * Holds an optional Integer id and an optional nested ListHolder, using the same tag loop, writer
 * and Externalizable hooks as the other messages. getDescriptor and c() both expose the shared
 * DEFAULT instance. The nested detail is read and written through ListHolder.getSerializer(), so
 * its layout is governed by that class.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with an optional int id on tag 10 and a nested ListHolder detail on tag 20.
 */
public final class IdDetailMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final IdDetailMessage DEFAULT = new IdDetailMessage();

    private Integer id;
    private ListHolder detail;

    public final Integer getId() {
        // An absent id reads as 0.
        return this.id == null ? 0 : this.id;
    }

    public final ListHolder getDetail() {
        // When detail is unset, a new ListHolder is built on every call and not stored, so changes
        // made to the returned object are lost.
        return this.detail == null ? new ListHolder()
                : this.detail;
    }
    
    /**
     * Static access to the same DEFAULT instance that c() returns.
     */
    public static com.b.a.v getDescriptor() {
		return DEFAULT;
	}

    @Override
    public final String a() {
        return IdDetailMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final IdDetailMessage msg2 = (IdDetailMessage) msg;
          final com.b.a.l input2 = input;
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      msg2.id = Integer.valueOf(input2.g());
                      break;
                  case 20:
                      // The current detail, possibly null, is passed in with the ListHolder
                      // serializer, and whatever comes back replaces the field. A second tag 20
                      // therefore hands the earlier value to input2.a.
                      msg2.detail = input2.a(
                              msg2.detail,
                              ListHolder.getSerializer());
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final IdDetailMessage msg2 = (IdDetailMessage) msg;
          final com.b.a.p output2 = output;
          if (msg2.id != null)
              output2.c(10, msg2.id.intValue(), false);
          // Detail goes out only when set. A ListHolder obtained from getDetail() on an unset
          // message is not stored, so it is never written.
          if (msg2.detail != null)
              output2.a(
                      20,
                      msg2.detail,
                      ListHolder.getSerializer(),
                      false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new IdDetailMessage();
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
