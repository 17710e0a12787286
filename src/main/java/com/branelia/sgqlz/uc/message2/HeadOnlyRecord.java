/*
 * Wraps a single ListHolder under number 10, with reader and writer routines, factory methods and
 * Externalizable hooks that pass this in both roles.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadOnlyRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadOnlyRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadOnlyRecord record = (com.branelia.sgqlz.uc.message2.HeadOnlyRecord)object;
    // Loops until the returned number is 0; every 10 passes the current head in and stores the
    // result.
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
      default:
        // Other numbers go back to input with this schema and leave head unchanged.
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
    com.branelia.sgqlz.uc.message2.HeadOnlyRecord record = (com.branelia.sgqlz.uc.message2.HeadOnlyRecord)object;
    // An unset head writes nothing at all.
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final HeadOnlyRecord DEFAULT_INSTANCE = new HeadOnlyRecord();

  @Override
  public final Object b()
  {
    return new HeadOnlyRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    // Shared instance for every caller; b builds a fresh one instead.
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    // A null head yields a new ListHolder on each call, never stored, so changes to it are lost.
    return this.head == null ? new ListHolder() : this.head;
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
