/*
 * Combines a PairInfo2 summary under tag 10 with a KeyedDetailRecord extra under tag 20. Reading
 * stores each known tag and hands any other to input.a(i, this); writing emits only non-null
 * fields. hasExtra and getExtra work as a pair: the first tells whether tag 20 was set, and the
 * second returns an object in both cases, falling back to an empty one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
  private PairInfo2 summary;
  private KeyedDetailRecord extra;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public final String a() {
    return ItemMessage.class.getName ();
  }
  @Override
  public final Object b() { return new ItemMessage(); }
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  } 
  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { ItemMessage message = (ItemMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.summary = input.a(message.summary, PairInfo2.schema());
        break;
      case 20:
        message.extra = input.a(message.extra, KeyedDetailRecord.getSchema());
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    return true;
  }
  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { ItemMessage message = (ItemMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.extra != null) output.a(20, message.extra, KeyedDetailRecord.getSchema(), false); }

  /**
   * Use this rather than getExtra to detect absence, since getExtra never returns null.
   */
  public final boolean hasExtra()
  {
    return this.extra != null;
  }

  public final KeyedDetailRecord getExtra() {
    // The empty fallback is created per call and not stored, so extra stays null and the next
    // write still omits tag 20.
    return this.extra == null ? new KeyedDetailRecord(): this.extra;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
