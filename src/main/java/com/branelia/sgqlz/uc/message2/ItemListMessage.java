/*
 * Message holding a header (field 10), a repeated list of BvMessage entries (field 20) and an
 * integer count (field 30). The static INSTANCE reads and writes them. Reading loops over field
 * numbers until 0, and each occurrence of 20 appends one entry, so the list keeps the order read.
 * Writing emits header, then every non-null entry under 20, then count, skipping null fields.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage implements o, v, Externalizable
{
  static final ItemListMessage INSTANCE = new ItemListMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return ItemListMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    ItemListMessage localItemList = (ItemListMessage)obj;
    int i = input.a(this);
    while (true)
    {
      switch (i)
      {
      default:
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localItemList.header = input.a(localItemList.header, PairInfo2.schema());
        break;
      case 20:
        // The list is created on the first entry, so a message with no field 20 keeps entries
        // null. Input 20, 20, 0 yields a two-element list.
        if (localItemList.entries == null)
          localItemList.entries = new ArrayList();
        // Each entry is read into a new object, with null passed as the existing value, unlike
        // header, which passes its current value.
        localItemList.entries.add(input.a(null, BvMessage.schema()));
        break;
      case 30:
        localItemList.count = input.g();
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    ItemListMessage localItemList = (ItemListMessage)obj;
    if (localItemList.header != null)
      output.a(10, localItemList.header, PairInfo2.schema(), false);
    if (localItemList.entries != null)
    {
      for (BvMessage localBattleValue : localItemList.entries)
      {
        // Null list elements are skipped rather than written, so they do not survive a write
        // followed by a read.
        if (localBattleValue != null)
          output.a(20, localBattleValue, BvMessage.schema(), true);
      }
    }
    if (localItemList.count != null)
      output.c(30, localItemList.count, false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new ItemListMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 header;
  private List<BvMessage> entries;
  private Integer count;
  public final List<BvMessage> getEntries() {
    // Returns a new empty list when entries is null. Adding to that list does not change this
    // message, so check hasEntries() first when the list must be kept.
    return this.entries == null ? new ArrayList() : this.entries;
  }
  public final boolean hasEntries() {
    // True even when the list exists but is empty.
    return this.entries != null;
  }
  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException
  {
    h.a(out, this, this);
  }
}
