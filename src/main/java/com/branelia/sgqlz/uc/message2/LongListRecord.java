/*
 * Holds a list of Long values under the single number 10. Reading appends one element for each 10
 * until the returned number is 0, and writing emits one value for each non-null element.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongListRecord implements com.b.a.o, com.b.a.v, Externalizable {
  /**
   * Raw List holding Long values; it stays null until the first 10 is read.
   */
  private List items;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.LongListRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.LongListRecord record = (com.branelia.sgqlz.uc.message2.LongListRecord)object;
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        if (record.items == null)
          record.items = new ArrayList();
        // Each value from input.c is boxed and appended, so duplicates such as 5, 5 both remain,
        // in order.
        record.items.add(Long.valueOf(input.c()));
        break;
      default:
        // Other numbers go back to input with this schema and leave items as it was.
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
    com.branelia.sgqlz.uc.message2.LongListRecord record = (com.branelia.sgqlz.uc.message2.LongListRecord)object;
    if (record.items != null)
    {
      Iterator iterator = record.items.iterator();
      while (iterator.hasNext())
      {
        Long item = (Long)iterator.next();
        // Null elements are skipped, so [1, null, 3] writes 1 and 3 under 10 with flag true; a
        // non-Long element fails the cast above.
        if (item != null)
          output.b(10, item.longValue(), true);
      }
    }
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final LongListRecord DEFAULT_INSTANCE = new LongListRecord();

  @Override
  public final Object b()
  {
    return new LongListRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final List getItems()
  {
    // When unset, returns a new empty list per call that is not stored back.
    return this.items == null ? new ArrayList() : this.items;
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
