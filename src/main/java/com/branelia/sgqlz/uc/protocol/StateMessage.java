/*
 * Holds a building state reply, with an ItemList under tag 10 and a ListHolder under tag 20. The
 * class is its own schema: reading fills fields until tag 0, and writing emits only non-null
 * fields under the same tags. Getters hand out empty objects for unset fields.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.ItemList;
import com.branelia.sgqlz.uc.message2.ListHolder;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Building state reply: the state under tag 10 and the owner under 20.
 */
public final class StateMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ItemList state;

  private ListHolder owner;

  @Override
  public final String a() {
    return StateMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    StateMessage message = (StateMessage)object;
    // The loop reads a tag per round and returns only on tag 0.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        // The existing state is passed into the read with ItemList's schema, and the returned
        // value replaces it.
        message.state = input.a(message.state, ItemList.schema());
        break;
      case 20:
        message.owner = input.a(message.owner, ListHolder.getSerializer());
        break;
      default:
        // Other tags are handed back to input together with this schema, and reading continues.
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
    StateMessage message = (StateMessage)object;
    // Writing mirrors the read tags. A null field produces no output, so it reads back as null.
    if (message.state != null)
      output.a(10, message.state, ItemList.schema(), false);
    if (message.owner != null)
      output.a(20, message.owner, ListHolder.getSerializer(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final StateMessage DEFAULT_INSTANCE = new StateMessage();

  @Override
  public final Object b()
  {
    return new StateMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ItemList getState()
  {
    // An unset state returns a new empty ItemList on each call, detached from the message.
    return this.state == null ? new ItemList() : this.state;
  }

  public final ListHolder getOwner()
  {
    return this.owner == null ? new ListHolder() : this.owner;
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
