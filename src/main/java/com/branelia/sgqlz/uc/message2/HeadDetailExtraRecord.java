/*
 * Keeps three optional nested values keyed 10, 20 and 30: a ListHolder, a ComposedMessage and an
 * ItemSlotMessage. The reader loop assigns each one as its number arrives and returns on 0. The
 * writer goes through the fields in ascending number order and skips null ones. Getters fall back
 * to new empty objects, and only detail and extra have has methods.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadDetailExtraRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  private ComposedMessage detail;

  private ItemSlotMessage extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord)object;
    // Ends only when the returned number is 0; whichever object was passed in, not this, gets
    // filled.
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
        // Passes the existing extra along with the ItemSlotMessage schema and stores the result.
        record.extra = input.a(record.extra, ItemSlotMessage.getInstance());
        break;
      case 20:
        record.detail = input.a(record.detail, ComposedMessage.schema());
        break;
      default:
        // Unknown numbers are returned to input with this schema; no field changes.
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
    com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord)object;
    // The head is written first under 10 with flag false and skipped entirely when null.
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
    if (record.detail != null)
      output.a(20, record.detail, ComposedMessage.schema(), false);
    if (record.extra != null)
      output.a(30, record.extra, ItemSlotMessage.getInstance(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // Always true, whatever the argument.
    return true;
  }

  static final HeadDetailExtraRecord DEFAULT_INSTANCE = new HeadDetailExtraRecord();

  @Override
  public final Object b()
  {
    return new HeadDetailExtraRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    // A missing head reads as an empty ListHolder that is rebuilt each call and not kept.
    return this.head == null ? new ListHolder() : this.head;
  }

  public final boolean hasDetail()
  {
    return this.detail != null;
  }

  public final ComposedMessage getDetail()
  {
    return this.detail == null ? new ComposedMessage() : this.detail;
  }

  public final boolean hasExtra()
  {
    return this.extra != null;
  }

  public final ItemSlotMessage getExtra()
  {
    // Changes made to the fallback ItemSlotMessage are lost, because it is not assigned to extra.
    return this.extra == null ? new ItemSlotMessage() : this.extra;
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
