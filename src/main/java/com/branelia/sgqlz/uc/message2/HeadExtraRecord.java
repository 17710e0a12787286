/*
 * Pairs a ListHolder under number 10 with a TeamInfo2 under number 20 and provides a reader, a
 * writer, factory methods and Externalizable hooks for them. The reader loop fills the object
 * passed in until it gets 0, and the writer skips null fields.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadExtraRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  private TeamInfo2 extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadExtraRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadExtraRecord)object;
    // Loop ends only on 0; each 10 or 20 passes the current field value in and stores the result.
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
      case 20:
        record.extra = input.a(record.extra, TeamInfo2.descriptor());
        break;
      default:
        // Any other number goes back to input with this schema and changes nothing here.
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
    com.branelia.sgqlz.uc.message2.HeadExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadExtraRecord)object;
    // Written in number order, 10 then 20, with flag false for both.
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
    if (record.extra != null)
      output.a(20, record.extra, TeamInfo2.descriptor(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // Returns true for any argument.
    return true;
  }

  static final HeadExtraRecord DEFAULT_INSTANCE = new HeadExtraRecord();

  @Override
  public final Object b()
  {
    return new HeadExtraRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    // An unset head gives a new ListHolder on every call, which is not kept, so changes to it are
    // lost.
    return this.head == null ? new ListHolder() : this.head;
  }

  public final TeamInfo2 getExtra()
  {
    // Same null fallback as getHead, here for TeamInfo2; no has method tells absence apart.
    return this.extra == null ? new TeamInfo2() : this.extra;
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
