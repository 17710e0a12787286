/*
 * Holds a ListHolder, a repeated list of ComposedMessage details, a TeamInfo2, a HeaderMessage and
 * a boxed Long count under the numbers 10 to 50. The reader fills a passed-in instance in a loop
 * that ends on 0. It appends each detail and boxes each count. The writer emits non-null fields in
 * ascending number order. Each has method reports whether its field is non-null, and each getter
 * falls back to a new empty value, or to 0 for count.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeadDetailsCountRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  /**
   * Null until the first detail arrives; later details are appended and never replace earlier
   * ones.
   */
  private List details;

  private TeamInfo2 extra;

  private HeaderMessage meta;

  /**
   * Boxed so an unset count, held as null, stays distinct from a stored 0 inside the record.
   */
  private Long count;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord record = (com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord)object;
    // Loop runs until 0; each number selects one field, and case order in the switch does not
    // matter.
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
        if (record.details == null)
          record.details = new ArrayList();
        // Each detail starts from null, so every number 20 adds its own element, in arrival order.
        record.details.add((ComposedMessage)input.a(null, ComposedMessage.schema()));
        break;
      case 50:
        // Unlike the message fields, the count takes no prior value, so a second 50 overwrites the
        // first.
        record.count = Long.valueOf(input.c());
        break;
      case 40:
        record.meta = input.a(record.meta, HeaderMessage.schema());
        break;
      default:
        // Other numbers go back to input with this schema and change nothing.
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
    com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord record = (com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord)object;
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
    if (record.details != null)
    {
      Iterator iterator = record.details.iterator();
      while (iterator.hasNext())
      {
        ComposedMessage detail = (ComposedMessage)iterator.next();
        // Null details are skipped: [x, null, y] gives two writes under 20 with flag true, and an
        // empty list writes nothing.
        if (detail != null)
          output.a(20, detail, ComposedMessage.schema(), true);
      }
    }
    if (record.extra != null)
      output.a(30, record.extra, TeamInfo2.descriptor(), false);
    if (record.meta != null)
      output.a(40, record.meta, HeaderMessage.schema(), false);
    // The count is unboxed and written with flag false; a null count emits nothing.
    if (record.count != null)
      output.b(50, record.count.longValue(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final HeadDetailsCountRecord DEFAULT_INSTANCE = new HeadDetailsCountRecord();

  @Override
  public final Object b()
  {
    return new HeadDetailsCountRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasHead()
  {
    return this.head != null;
  }

  public final ListHolder getHead()
  {
    return this.head == null ? new ListHolder() : this.head;
  }

  public final boolean hasDetails()
  {
    return this.details != null;
  }

  public final List getDetails()
  {
    // The fallback list is new on every call and not stored, so hasDetails is how to tell absent
    // from empty.
    return this.details == null ? new ArrayList() : this.details;
  }

  public final boolean hasExtra()
  {
    return this.extra != null;
  }

  public final TeamInfo2 getExtra()
  {
    return this.extra == null ? new TeamInfo2() : this.extra;
  }

  public final boolean hasMeta()
  {
    return this.meta != null;
  }

  public final HeaderMessage getMeta()
  {
    return this.meta == null ? new HeaderMessage() : this.meta;
  }

  public final Long getCount()
  {
    // An unset count reads as 0, and no has method exists for it, so null and 0 look alike through
    // this getter.
    return this.count == null ? Long.valueOf(0L) : this.count;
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
