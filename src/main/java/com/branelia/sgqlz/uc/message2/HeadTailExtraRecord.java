/*
 * Stores a ListHolder under 10, a WrapperInfo under 20 and a TeamInfo2 under 30. The reader loop
 * fills the passed-in object until the returned number is 0, and the writer emits non-null fields
 * in ascending number order. Getters replace null with new empty objects, and the class offers no
 * has methods.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeadTailExtraRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  /**
   * Numbered 20, though its reader case comes after the case for 30; dispatch is by value.
   */
  private WrapperInfo tail;

  private TeamInfo2 extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.HeadTailExtraRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.HeadTailExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadTailExtraRecord)object;
    // Each number runs its case, passing the field's current value and storing the result, until 0
    // ends the loop.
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
        record.tail = input.a(record.tail, WrapperInfo.descriptor());
        break;
      default:
        // Numbers other than 0, 10, 20 and 30 go back to input with this.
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
    com.branelia.sgqlz.uc.message2.HeadTailExtraRecord record = (com.branelia.sgqlz.uc.message2.HeadTailExtraRecord)object;
    // Written as 10, 20, 30 with flag false; absent fields emit nothing.
    if (record.head != null)
      output.a(10, record.head, ListHolder.getSerializer(), false);
    if (record.tail != null)
      output.a(20, record.tail, WrapperInfo.descriptor(), false);
    if (record.extra != null)
      output.a(30, record.extra, TeamInfo2.descriptor(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // Accepts every object.
    return true;
  }

  static final HeadTailExtraRecord DEFAULT_INSTANCE = new HeadTailExtraRecord();

  @Override
  public final Object b()
  {
    return new HeadTailExtraRecord();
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

  public final WrapperInfo getTail()
  {
    // New empty WrapperInfo per call when unset; it is not kept on the record.
    return this.tail == null ? new WrapperInfo() : this.tail;
  }

  public final TeamInfo2 getExtra()
  {
    return this.extra == null ? new TeamInfo2() : this.extra;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    // Delegates with this in both roles; Externalizable also needs the public no-argument
    // constructor, which Java supplies here because none is declared.
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
