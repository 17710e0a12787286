/*
 * Holds five nested values under the numbers 10 to 50: a ListHolder, two HeaderMessage fields, a
 * TeamInfo2 and a WrapperInfo. The reader loop fills the passed-in object until the returned
 * number is 0. The writer emits each non-null field in ascending number order. Getters never
 * return null because they substitute new empty objects, and the class has no has methods, so
 * absence cannot be seen through them.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadMetaTailRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  /**
   * meta under 20 and last under 50 share the HeaderMessage schema, so only the number decides
   * which field a value lands in.
   */
  private HeaderMessage meta;

  private TeamInfo2 extra;

  private WrapperInfo tail;

  private HeaderMessage last;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadMetaTailRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadMetaTailRecord record = (com.branelia.sgqlz.uc.message2.HeadMetaTailRecord)object;
    // The switch lists 30, 20, 50, 40 out of order, but dispatch is by value, so every number
    // still reaches its own field.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        record.head = input.a(record.head, ListHolder.getSerializer());
        break;
      case 30:
        record.extra = input.a(record.extra, TeamInfo2.descriptor());
        break;
      case 20:
        record.meta = input.a(record.meta, HeaderMessage.schema());
        break;
      case 50:
        // Passes last, not meta, as the prior value, which keeps the two HeaderMessage fields
        // apart.
        record.last = input.a(record.last, HeaderMessage.schema());
        break;
      case 40:
        record.tail = input.a(record.tail, WrapperInfo.descriptor());
        break;
      default:
        // Unknown numbers are returned to input with this schema and leave all five fields as they
        // were.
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
    com.branelia.sgqlz.uc.message2.HeadMetaTailRecord record = (com.branelia.sgqlz.uc.message2.HeadMetaTailRecord)object;
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
    if (record.meta != null)
      output.a(20, record.meta, HeaderMessage.schema(), false);
    if (record.extra != null)
      output.a(30, record.extra, TeamInfo2.descriptor(), false);
    // Every write here uses flag false, since none of these fields is a list.
    if (record.tail != null)
      output.a(40, record.tail, WrapperInfo.descriptor(), false);
    if (record.last != null)
      output.a(50, record.last, HeaderMessage.schema(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final HeadMetaTailRecord DEFAULT_INSTANCE = new HeadMetaTailRecord();

  @Override
  public final Object b()
  {
    return new HeadMetaTailRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    // One shared instance for all callers; b creates a separate one each time.
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    return this.head == null ? new ListHolder() : this.head;
  }

  public final HeaderMessage getMeta()
  {
    return this.meta == null ? new HeaderMessage() : this.meta;
  }

  public final TeamInfo2 getExtra()
  {
    return this.extra == null ? new TeamInfo2() : this.extra;
  }

  public final WrapperInfo getTail()
  {
    // A missing tail gives a new WrapperInfo per call that is not stored back.
    return this.tail == null ? new WrapperInfo() : this.tail;
  }

  public final HeaderMessage getLast()
  {
    // A missing last reads as an empty HeaderMessage, exactly like a missing meta.
    return this.last == null ? new HeaderMessage() : this.last;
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
