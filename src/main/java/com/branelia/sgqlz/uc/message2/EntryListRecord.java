/*
 * Holds a list of TimestampedDetailRecord entries under number 10 and one RankList under number
 * 20, and reads and writes them itself. The reader loop fills a passed-in instance until it gets
 * 0. The writer emits only non-null values, and the Externalizable hooks hand this object in both
 * argument positions to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryListRecord implements com.b.a.o, com.b.a.v, Externalizable {
  /**
   * Null until the reader first meets number 10; each later 10 appends, so repeated entries are
   * kept in arrival order.
   */
  private List entries;

  private RankList detail;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.EntryListRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.EntryListRecord record = (com.branelia.sgqlz.uc.message2.EntryListRecord)object;
    // Dispatch repeats until the returned number is 0, and the object passed in, not this,
    // receives the values.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        if (record.entries == null)
          record.entries = new ArrayList();
        // Each element is read starting from null, so every 10 adds a new entry rather than
        // updating one.
        record.entries.add((TimestampedDetailRecord)input.a(null, TimestampedDetailRecord.getSchema()));
        break;
      case 20:
        record.detail = input.a(record.detail, RankList.descriptor());
        break;
      default:
        // Other numbers go back to input with this schema and change no field of the record.
        input.a(field, this);
        break;
      }
      field = input.a(this);
    }
  }

  @Override
  public final void a(com.b.a.p output, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.EntryListRecord record = (com.branelia.sgqlz.uc.message2.EntryListRecord)object;
    if (record.entries != null)
    {
      Iterator iterator = record.entries.iterator();
      // Null elements are skipped, so [a, null, b] gives two writes under 10, each with flag true,
      // and an empty list writes nothing.
      while (iterator.hasNext())
      {
        TimestampedDetailRecord entry = (TimestampedDetailRecord)iterator.next();
        if (entry != null)
          output.a(10, entry, TimestampedDetailRecord.getSchema(), true);
      }
    }
    if (record.detail != null)
      output.a(20, record.detail, RankList.descriptor(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final EntryListRecord DEFAULT_INSTANCE = new EntryListRecord();

  @Override
  public final Object b()
  {
    return new EntryListRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final List getEntries()
  {
    // The fallback is a new ArrayList on each call and is not stored, so adding to it leaves this
    // record unchanged.
    return this.entries == null ? new ArrayList() : this.entries;
  }

  public final RankList getDetail()
  {
    return this.detail == null ? new RankList() : this.detail;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
