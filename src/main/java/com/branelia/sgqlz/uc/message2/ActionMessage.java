/*
 * Message with two optional nested parts: a header at field number 10 and a payload at field
 * number 20. The static INSTANCE reads and writes them. Reading loops over field numbers from the
 * input until it meets 0, filling whichever fields appear. Writing emits only non-null fields, in
 * ascending number order. Getters never return null: an absent part yields a fresh default object
 * that is not stored back.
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

public final class ActionMessage implements o, v, Externalizable
{
  /**
   * Shared instance returned by getInstance() and c(); b() makes the fresh instances that hold
   * data.
   */
  static final ActionMessage INSTANCE = new ActionMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return ActionMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    ActionMessage localAction = (ActionMessage)obj;
    // Each pass handles one field number, and 0 ends the message. For example, input 10, 20, 0
    // sets header, then payload, then returns. A repeated 10 replaces header with the result of
    // the new read.
    int i = input.a(this);
    while (true)
    {
      switch (i)
      {
      default:
        // Field numbers other than 0, 10 and 20 are passed back to input with this object, and no
        // field is assigned for them here.
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localAction.header = input.a(localAction.header, PairInfo2.schema());
        break;
      case 20:
        localAction.payload = input.a(localAction.payload, PlayerProfile2.getSerializer());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    ActionMessage localAction = (ActionMessage)obj;
    if (localAction.header != null)
      output.a(10, localAction.header, PairInfo2.schema(), false);
    if (localAction.payload != null)
      output.a(20, localAction.payload, PlayerProfile2.getSerializer(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new ActionMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 header;
  private PlayerProfile2 payload;

  public final PairInfo2 getHeader() {
    // Changes made to the returned default are lost, since it is not assigned to header.
    return this.header == null ? new PairInfo2() : this.header;
  }

  public final PlayerProfile2 getPayload() {
    return this.payload == null ? new PlayerProfile2() : this.payload;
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
