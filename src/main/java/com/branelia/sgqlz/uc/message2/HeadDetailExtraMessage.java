/*
 * Carries up to three nested values: a ListHolder under 10, a ComposedMessage under 20 and an
 * ItemSlotMessage under 30. Each is read and written through the schema object its own type
 * supplies. A null field is left out on write and makes its has method return false. Getters
 * substitute a fresh empty object for null, so code that must tell absence from emptiness uses
 * hasDetail or hasExtra.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadDetailExtraMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  private ComposedMessage detail;

  private ItemSlotMessage extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage)object;
    // Reading stops only when the returned number is 0, and a number seen twice runs its case
    // again with the current value passed in.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        // The current head goes in with the serializer, and whatever comes back replaces it.
        record.head = input.a(record.head, ListHolder.getSerializer());
        break;
      case 30:
        record.extra = input.a(record.extra, ItemSlotMessage.getInstance());
        break;
      case 20:
        record.detail = input.a(record.detail, ComposedMessage.schema());
        break;
      default:
        // Unrecognized numbers are handed back with this as the schema and leave every field
        // untouched.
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
    com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage)object;
    // Fields go out in ascending number order 10, 20, 30, each with flag false, and null ones are
    // skipped.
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
    // Returns true for any object given.
    return true;
  }

  static final HeadDetailExtraMessage DEFAULT_INSTANCE = new HeadDetailExtraMessage();

  @Override
  public final Object b()
  {
    return new HeadDetailExtraMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    // Every call returns the same shared instance, unlike b, which builds a new one each time.
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    // There is no hasHead here, so a missing head and an empty one look the same through this
    // getter.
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
