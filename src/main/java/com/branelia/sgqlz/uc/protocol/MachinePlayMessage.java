/*
 * Holds a machine play reply made of a ListHolder under tag 10 and a KeyedDetailRecord under tag
 * 20. It serves as its own schema: reading fills fields from tagged input until tag 0, and writing
 * emits only the fields that are set. Java serialization is routed to com.b.a.h.a with this object
 * as both message and schema.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.KeyedDetailRecord;
import com.branelia.sgqlz.uc.message2.ListHolder;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Machine play reply: the owner under tag 10 and the play result under 20.
 */
public final class MachinePlayMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder header;

  private KeyedDetailRecord title;

  @Override
  public final String a() {
    return MachinePlayMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    MachinePlayMessage message = (MachinePlayMessage)object;
    // The first tag is read before the loop, and each branch reads the next one. Tag 0 is the only
    // way out.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        message.header = input.a(message.header, ListHolder.getSerializer());
        break;
      case 20:
        // The existing record is handed to the read along with KeyedDetailRecord's schema, and
        // whatever comes back replaces it.
        message.title = input.a(message.title, KeyedDetailRecord.getSchema());
        break;
      default:
        // Tags other than 10 and 20 go back to input with this schema, so the read continues past
        // them.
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
    MachinePlayMessage message = (MachinePlayMessage)object;
    // A null field writes nothing, so it is still null after the message is read back.
    if (message.header != null)
      output.a(10, message.header, ListHolder.getSerializer(), false);
    if (message.title != null)
      output.a(20, message.title, KeyedDetailRecord.getSchema(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final MachinePlayMessage DEFAULT_INSTANCE = new MachinePlayMessage();

  @Override
  public final Object b()
  {
    return new MachinePlayMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHeader()
  {
    return this.header == null ? new ListHolder() : this.header;
  }

  public final KeyedDetailRecord getTitle()
  {
    // When no record was read, each call returns a fresh KeyedDetailRecord. Setting values on it
    // leaves the message unchanged.
    return this.title == null ? new KeyedDetailRecord() : this.title;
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
