/*
 * Message with a PairInfo2 header in field 10 and an ItemListMessage5 body in field 20. The static
 * INSTANCE reads and writes them. The read loop assigns each part when its number appears and
 * returns on 0. The write path skips null parts, writing header before body. Getters hand back
 * fresh default objects for absent parts without storing them, so changes to those defaults do not
 * reach the message.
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

public final class UnitEntryMessage implements o, v, Externalizable
{
  static final UnitEntryMessage INSTANCE = new UnitEntryMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return UnitEntryMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    UnitEntryMessage localUnitEntry = (UnitEntryMessage)obj;
    // The first number is read before the loop and the next one at the bottom of each pass, so an
    // immediate 0 leaves both parts null.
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
        localUnitEntry.header = input.a(localUnitEntry.header, PairInfo2.schema());
        break;
      case 20:
        localUnitEntry.body = input.a(localUnitEntry.body, ItemListMessage5.getInstance());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    UnitEntryMessage localUnitEntry = (UnitEntryMessage)obj;
    if (localUnitEntry.header != null)
      output.a(10, localUnitEntry.header, PairInfo2.schema(), false);
    if (localUnitEntry.body != null)
      output.a(20, localUnitEntry.body, ItemListMessage5.getInstance(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    // This is separate from INSTANCE, which getInstance() and c() return and which b() never
    // replaces.
    return new UnitEntryMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 header;
  private ItemListMessage5 body;

  public final PairInfo2 getHeader() {
    return this.header == null ? new PairInfo2() : this.header;
  }

  public final ItemListMessage5 getBody() {
    return this.body == null ? new ItemListMessage5() : this.body;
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
