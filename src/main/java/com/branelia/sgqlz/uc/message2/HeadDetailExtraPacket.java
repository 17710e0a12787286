/*
 * Stores a ListHolder under number 10, a ComposedMessage under 20 and an ItemSlotMessage under 30.
 * It defines a reader loop, a writer, two factory methods and Externalizable hooks. The reader
 * fills the object it is given until the returned number is 0, and the writer emits only non-null
 * fields in number order. hasDetail and hasExtra expose absence, which the null-replacing getters
 * hide.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadDetailExtraPacket implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  private ComposedMessage detail;

  private ItemSlotMessage extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket)object;
    // The switch lists 30 before 20, but dispatch is by value, so case order changes nothing.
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
        record.extra = input.a(record.extra, ItemSlotMessage.getInstance());
        break;
      case 20:
        // The prior detail is passed in, and the returned value is stored in its place.
        record.detail = input.a(record.detail, ComposedMessage.schema());
        break;
      default:
        // Any number other than 0, 10, 20 or 30 goes back to input along with this.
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
    com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket record = (com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket)object;
    // Each write uses flag false, since no field here is a list, and an absent field emits
    // nothing.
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
    return true;
  }

  static final HeadDetailExtraPacket DEFAULT_INSTANCE = new HeadDetailExtraPacket();

  @Override
  public final Object b()
  {
    // Builds a fresh empty packet, whereas c hands out the one shared DEFAULT_INSTANCE.
    return new HeadDetailExtraPacket();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    return this.head == null ? new ListHolder() : this.head;
  }

  public final boolean hasDetail()
  {
    return this.detail != null;
  }

  public final ComposedMessage getDetail()
  {
    // An unset detail yields a new ComposedMessage per call that is never stored back.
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
