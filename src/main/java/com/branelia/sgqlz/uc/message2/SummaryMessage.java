/*
 * Holds up to three nested messages, each read and written through a schema object supplied by its
 * own class: SingleInfo.descriptor(), ListHolder.getSerializer() and
 * PlayerInfo2.getDefaultInstance(). Getters return a new empty object when a field is unset, and
 * the has methods report whether the header or footer was actually set. The writer emits header,
 * detail and footer in that order, each only when non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with three optional nested messages: SingleInfo header on tag 10,
 * ListHolder detail on tag 20, and PlayerInfo2 footer on tag 30.
 */
public final class SummaryMessage implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final SummaryMessage DEFAULT = new SummaryMessage();

    private SingleInfo header;
    private ListHolder detail;
    private PlayerInfo2 footer;

    public final SingleInfo getHeader() {
        // The fallback SingleInfo is built on each call and not kept, so editing it does not
        // change this message; check hasHeader first to tell unset from empty.
        return this.header == null ? new SingleInfo()
                : this.header;
    }

    public final boolean hasHeader() {
        return this.header != null;
    }

    public final ListHolder getDetail() {
        // The same fallback rule applies to detail, but no has method exists for it here, so an
        // unset detail and an empty one look alike through this class.
        return this.detail == null ? new ListHolder()
                : this.detail;
    }

    public final PlayerInfo2 getFooter() {
        return this.footer == null ? new PlayerInfo2()
                : this.footer;
    }

    public final boolean hasFooter() {
        return this.footer != null;
    }

    @Override
    public final String a() {
        return SummaryMessage.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final SummaryMessage msg2 = (SummaryMessage) msg;
          final com.b.a.l input2 = input;
          // Each nested case passes the current field value, which is null on first sight, along
          // with that class's schema object, and stores the result. A repeated tag therefore hands
          // the earlier value to input2.a.
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      msg2.header = input2.a(
                              msg2.header,
                              SingleInfo
                                      .descriptor());
                      break;
                  case 20:
                      msg2.detail = input2.a(
                              msg2.detail,
                              ListHolder.getSerializer());
                      break;
                  case 30:
                      // The reader and writer pass the same schema source for each tag, so
                      // changing one side without the other makes reads and writes of that tag use
                      // different objects.
                      msg2.footer = input2.a(
                              msg2.footer,
                              PlayerInfo2.getDefaultInstance());
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final SummaryMessage msg2 = (SummaryMessage) msg;
          final com.b.a.p output2 = output;
          // Unset fields produce no output, so a message with only a footer writes just tag 30.
          if (msg2.header != null)
              output2.a(
                      10,
                      msg2.header,
                      SingleInfo.descriptor(),
                      false);
          if (msg2.detail != null)
              output2.a(
                      20,
                      msg2.detail,
                      ListHolder.getSerializer(),
                      false);
          if (msg2.footer != null)
              output2.a(
                      30,
                      msg2.footer,
                      PlayerInfo2.getDefaultInstance(),
                      false);
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new SummaryMessage();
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
