/*
 * Holds one reply of four parts and is its own schema: the read loop fills header, detail, records
 * and profile by field number, nesting each part through its own schema, and the write method
 * emits them back in the same order. Getters return a fresh empty object in place of an unset
 * part, while hasRecords tells an unset record list from an empty one. The shared INSTANCE is what
 * c() returns as the schema.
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
import java.util.Iterator;
import java.util.List;

/**
 * Reply with a header, a detail, a repeated list of records and a profile. No field numbers
 * survive, so they are numbered 10 to 40 in that order.
 */
public final class HeaderDetailRecordsMessage
  implements o, v, Externalizable
{
  static final HeaderDetailRecordsMessage INSTANCE = new HeaderDetailRecordsMessage();
  private HonorRankList detail;
  private ListHolder header;
  private PlayerInfo2 profile;
  private List<ComposedMessage> records;

  @Override
  public final String a()
  {
    return HeaderDetailRecordsMessage.class.getName();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }

  @Override
  public final boolean a(Object message)
  {
    return true;
  }

  @Override
  public final void a(l input, Object target)
    throws IOException
  {
    HeaderDetailRecordsMessage message = (HeaderDetailRecordsMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        // The current value is handed in and the returned value stored, the same pattern that
        // detail and profile use below.
        message.header = input.a(message.header, ListHolder.getSerializer());
        break;
      case 20:
        message.detail = input.a(message.detail, HonorRankList.schema());
        break;
      case 30:
        // Each field-30 entry adds one record; the list is created on the first entry only, so a
        // reply without records leaves it null.
        if (message.records == null)
          message.records = new ArrayList<>();
        // Unlike the single parts, no current value is handed in for a record, and each result is
        // appended rather than replacing anything.
        message.records.add((ComposedMessage)input.a(null, ComposedMessage.schema()));
        break;
      case 40:
        message.profile = input.a(message.profile, PlayerInfo2.getDefaultInstance());
        break;
      default:
        // Any other field number is passed back to input.a with this schema instead of raising an
        // error.
        input.a(number, this);
        break;
      }
    }
  }

  @Override
  public final Object b()
  {
    return new HeaderDetailRecordsMessage();
  }

  public final ListHolder getHeader()
  {
    // A new ListHolder on each call when unset, and it is not stored, so changes made to it are
    // not kept in this message.
    return header == null ? new ListHolder() : header;
  }

  public final HonorRankList getDetail()
  {
    return detail == null ? new HonorRankList() : detail;
  }

  public final List<ComposedMessage> getRecords()
  {
    // An unset list also comes back as a new empty list that is not stored, so adding to it leaves
    // the message unchanged; hasRecords tells this case apart from a list that was set.
    return records == null ? new ArrayList<ComposedMessage>() : records;
  }

  public final PlayerInfo2 getProfile()
  {
    return profile == null ? new PlayerInfo2() : profile;
  }

  public final boolean hasRecords()
  {
    return records != null;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * Writes the fields in number order and skips nulls, so an unset field reads back as null.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    HeaderDetailRecordsMessage message = (HeaderDetailRecordsMessage)source;
    if (message.header != null)
      output.a(10, message.header, ListHolder.getSerializer(), false);
    if (message.detail != null)
      output.a(20, message.detail, HonorRankList.schema(), false);
    if (message.records != null)
    {
      Iterator<ComposedMessage> iterator = message.records.iterator();
      while (iterator.hasNext())
      {
        ComposedMessage element = iterator.next();
        // Null entries are skipped, so a list of three records with one null writes two field-30
        // entries and reads back as two records.
        if (element != null)
          output.a(30, element, ComposedMessage.schema(), true);
      }
    }
    if (message.profile != null)
      output.a(40, message.profile, PlayerInfo2.getDefaultInstance(), false);
  }
}
