/*
 * Holds a list of PlayerMessage items carried under tag 30, each read and written through
 * PlayerMessage.schema(). Reading appends one new element per tag 30 occurrence. Writing emits
 * every non-null element in list order with true as the final flag.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemListMessage4 implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final ItemListMessage4 DEFAULT = new ItemListMessage4();

    private java.util.List items;

    public final java.util.List getItems() {
        // An unset list yields a fresh empty ArrayList that is not stored, so adding to it leaves
        // the message unchanged; use hasItems to tell unset from set.
        return this.items == null ? new java.util.ArrayList() : this.items;
    }

    public final boolean hasItems() {
        // Items is assigned only in the reader, just before its first add, so this is true once a
        // tag 30 element has been read.
        return this.items != null;
    }

    @Override
    public final String a() {
        return ItemListMessage4.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final ItemListMessage4 msg2 = (ItemListMessage4) msg;
          final com.b.a.l input2 = input;
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 30:
                      if (msg2.items == null)
                          msg2.items = new java.util.ArrayList();
                      // Null is passed as the existing value, so each occurrence produces a
                      // separate element instead of merging into the previous one.
                      msg2.items.add(input2.a(null,
                              PlayerMessage.schema()));
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
          final ItemListMessage4 msg2 = (ItemListMessage4) msg;
          final com.b.a.p output2 = output;
          if (msg2.items != null) {
              java.util.Iterator it = msg2.items.iterator();
              while (it.hasNext()) {
                  // Any element that is not a PlayerMessage makes this cast throw
                  // ClassCastException while writing.
                  PlayerMessage obj = (PlayerMessage) it.next();
                  if (obj != null)
                      output2.a(30, obj, PlayerMessage
                              .schema(), true);
              }
          }
    }

    @Override
    public final boolean a(final Object msg) {
        return true;
    }

    @Override
    public final Object b() {
        return new ItemListMessage4();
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
