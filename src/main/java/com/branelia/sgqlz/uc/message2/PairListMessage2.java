/*
 * Combines two optional Integers on tags 10 and 20 with two element lists: RequestBuilder items on
 * tag 30 and CodeNameInfo entries on tag 40, each element handled through its class's schema().
 * Setters return this for chaining and store the given lists as they are. Reading sets the
 * integers and appends one element per list tag occurrence. Writing emits the integers first, then
 * all items, then all entries, skipping null elements.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairListMessage2 implements com.b.a.o, com.b.a.v,
        Externalizable {
    static final PairListMessage2 DEFAULT = new PairListMessage2();

    private Integer first;
    private Integer second;
    
    /**
     * Both lists are created lazily on the first matching tag during a read, so they stay null
     * until then unless a setter assigns them.
     */
    private java.util.List items;
    private java.util.List entries;

    public final PairListMessage2 setFirst(final Integer first) {
        this.first = first;
        return this;
    }

    public final PairListMessage2 setSecond(final Integer second) {
        this.second = second;
        return this;
    }

    /**
     * The passed list itself is kept, so a later read into this message appends RequestBuilder
     * elements to it, and the list must support add.
     */
    public final PairListMessage2 setItems(final java.util.List items) {
        this.items = items;
        return this;
    }

    public final PairListMessage2 setEntries(final java.util.List entries) {
        this.entries = entries;
        return this;
    }

    @Override
    public final String a() {
        return PairListMessage2.class.getName();
    }

    @Override
    public final void a(final com.b.a.l input,
            final Object msg) throws IOException {
          final PairListMessage2 msg2 = (PairListMessage2) msg;
          final com.b.a.l input2 = input;
          for (int tag = input2.a(this);; tag = input2
                  .a(this))
              switch (tag) {
                  case 0:
                      return;
                  case 10:
                      msg2.first = Integer.valueOf(input2.g());
                      break;
                  case 20:
                      msg2.second = Integer.valueOf(input2.g());
                      break;
                  case 30:
                      if (msg2.items == null)
                          msg2.items = new java.util.ArrayList();
                      // Each tag 30 starts from null, which gives a new RequestBuilder per
                      // occurrence rather than merging into the last one.
                      msg2.items.add(input2.a(null,
                              RequestBuilder.schema()));
                      break;
                  case 40:
                      if (msg2.entries == null)
                          msg2.entries = new java.util.ArrayList();
                      // Follows the same pattern as tag 30 but for CodeNameInfo. When tags 30 and
                      // 40 are interleaved, each list keeps its own elements in arrival order.
                      msg2.entries.add(input2.a(null,
                              CodeNameInfo.schema()));
                      break;
                  default:
                      input2.a(tag, this);
              }
    }

    @Override
    public final void a(final com.b.a.p output, final Object msg)
            throws IOException {
        final PairListMessage2 msg2 = (PairListMessage2) msg;
        final com.b.a.p output2 = output;
        if (msg2.first != null)
            output2.c(10, msg2.first.intValue(), false);
        if (msg2.second != null)
            output2.c(20, msg2.second.intValue(), false);

        // Lists are written after the integers, so output is ordered by tag: first=1, second=2,
        // items=[a, null, b] gives tags 10, 20, 30, 30 with the null skipped.
        if (msg2.items != null) {
            java.util.Iterator it = msg2.items.iterator();
            while (it.hasNext()) {
                // A list element of any other type makes this cast throw ClassCastException while
                // writing; the same holds for the entries cast below.
                RequestBuilder obj = (RequestBuilder) it.next();
                if (obj != null)
                    output2.a(30, obj, RequestBuilder.schema(),
                            true);
            }
        }

        if (msg2.entries != null) {
            java.util.Iterator it = msg2.entries.iterator();
            while (it.hasNext()) {
                CodeNameInfo obj = (CodeNameInfo) it.next();
                if (obj != null)
                    output2
                            .a(
                                    40,
                                    obj,
                                    CodeNameInfo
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
        return new PairListMessage2();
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
