/*
 * Combines a PairInfo2 summary under tag 10, a repeated list of DiMessage entries under tag 20 and
 * an int total under tag 30. The total is stored as it arrives and is not checked against the list
 * size. Writing emits summary, then one tag 20 per non-null entry, then total.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SummaryListMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final SummaryListMessage DEFAULT_INSTANCE = new SummaryListMessage();
  private PairInfo2 summary;
  /**
   * Raw list; the write method casts each element to DiMessage, so any other type added through
   * getEntries fails there with ClassCastException.
   */
  private List entries;
  private Integer total;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final String a() {
    return SummaryListMessage.class.getName();
  }
  @Override
  public final Object b() { return new SummaryListMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { SummaryListMessage message = (SummaryListMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.summary = input.a(message.summary, PairInfo2.schema());
        break;
      case 20:
        // Created lazily, so a message without entries keeps entries null and writes no tag 20 at
        // all.
        if (message.entries == null)
          message.entries = new ArrayList();
        // A null target makes each tag 20 a new DiMessage appended in arrival order.
        message.entries.add(input.a(null, DiMessage.schema()));
        break;
      case 30:
        message.total = input.g();
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    return true;
  }
  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { SummaryListMessage message = (SummaryListMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.entries != null) {
      Iterator entryIterator = message.entries.iterator();
      while(entryIterator.hasNext()){
    	  DiMessage entry = (DiMessage)entryIterator.next();
        if (entry != null) output.a(20, entry, DiMessage.schema(), true);
      }
    }
    // Written after the entries loop, so three entries with a total of 3 produce the tag order 10,
    // 20, 20, 20, 30.
    if (message.total != null) output.c(30, message.total, false); }

  public final List getEntries() {
    // Returns the stored list when present, so edits through it change what is written; when
    // absent, the new list is not attached.
    return this.entries == null ? new ArrayList(): this.entries;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
