package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a single optional int id on tag 10.
 */
public final class IdMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final IdMessage DEFAULT = new IdMessage();
    private Integer id;

    public final IdMessage setId(final Integer id) {
        this.id = id;
        return this;
    }

    @Override
    public final String a() {
        return IdMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final IdMessage msg2 = (IdMessage) msg;
          final com.b.a.l input2 = input;
          // Default appears first but is only a fallback. Tag 0 ends the read, and unknown tags
          // are passed back to the input.
          for(int tag = input2.a(this);; tag = input2.a(this))
              switch(tag) {
              default:
                  input2.a(tag, this);
                  break;

              case 0:
                  return;

              case 10:
                  msg2.id = Integer.valueOf(input2.g());
                  break;
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final IdMessage msg2 = (IdMessage)msg;
          com.b.a.p output2 = output;
          // When id is null, nothing is written, and a reader leaves id null.
          if(msg2.id != null)
              output2.c(10, msg2.id.intValue(), false);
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
        return new IdMessage();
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
