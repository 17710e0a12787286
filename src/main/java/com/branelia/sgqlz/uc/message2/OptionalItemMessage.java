/*
 * Message carrying an optional integer index (field 10) and an optional nested ItemSlotMessage
 * detail (field 20). Reading and writing of the detail go through ItemSlotMessage's shared
 * INSTANCE. The read loop fills fields as their numbers arrive and stops at 0, and the write path
 * emits only non-null fields. Getters map absence to 0 and to a fresh ItemSlotMessage, so callers
 * use hasDetail() to tell a missing detail from a default one.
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

public final class OptionalItemMessage implements o, v, Externalizable
{
  static final OptionalItemMessage INSTANCE = new OptionalItemMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return OptionalItemMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    OptionalItemMessage localOptionalItemMessage = (OptionalItemMessage)obj;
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
        // Integer fields are read with input.g() and written with output.c(); keep that pairing
        // when adding integer fields.
        localOptionalItemMessage.index = input.g();
        break;
      case 20:
        // ItemSlotMessage.getInstance() returns its INSTANCE, so the nested read runs through
        // ItemSlotMessage's own field loop.
        localOptionalItemMessage.detail = input.a(localOptionalItemMessage.detail, ItemSlotMessage.getInstance());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    OptionalItemMessage localOptionalItemMessage = (OptionalItemMessage)obj;
    if (localOptionalItemMessage.index != null)
      output.c(10, localOptionalItemMessage.index, false);
    if (localOptionalItemMessage.detail != null)
      output.a(20, localOptionalItemMessage.detail, ItemSlotMessage.getInstance(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new OptionalItemMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private Integer index;
  private ItemSlotMessage detail;

  public final Integer getIndex() {
    // An absent index reads as 0, so getIndex() alone cannot tell unset from an explicit 0.
    return this.index == null ? Integer.valueOf(0) : this.index;
  }

  public final boolean hasDetail() {
    return this.detail != null;
  }

  public final ItemSlotMessage getDetail() {
    return this.detail == null ? new ItemSlotMessage() : this.detail;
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
