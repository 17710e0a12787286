/*
 * Message pairing a target (field 10, PlayerStatus2) with a source (field 20, ValueMessage2). The
 * static INSTANCE reads and writes them, and getInstance() also hands it out for nesting in other
 * messages. Reading loops over field numbers until 0 and stores each nested part as it appears.
 * Writing emits each part only when it is non-null, 10 before 20.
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

public final class ItemSlotMessage implements o, v, Externalizable
{
  static final ItemSlotMessage INSTANCE = new ItemSlotMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return ItemSlotMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    ItemSlotMessage localItemSlotMessage = (ItemSlotMessage)obj;
    // The loop ends only on field number 0. For example, input 20, 0 leaves target null and sets
    // source.
    int i = input.a(this);
    while (true)
    {
      switch (i)
      {
      default:
        // Unlisted numbers go back to input along with this object.
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localItemSlotMessage.target = input.a(localItemSlotMessage.target, PlayerStatus2.getDefaultInstance());
        break;
      case 20:
        localItemSlotMessage.source = input.a(localItemSlotMessage.source, ValueMessage2.getDefaultInstance());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    ItemSlotMessage localItemSlotMessage = (ItemSlotMessage)obj;
    if (localItemSlotMessage.target != null)
      output.a(10, localItemSlotMessage.target, PlayerStatus2.getDefaultInstance(), false);
    if (localItemSlotMessage.source != null)
      output.a(20, localItemSlotMessage.source, ValueMessage2.getDefaultInstance(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new ItemSlotMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PlayerStatus2 target;
  private ValueMessage2 source;

  public final PlayerStatus2 getTarget() {
    // The substituted default is not stored, so edits to it are discarded.
    return this.target == null ? new PlayerStatus2() : this.target;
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
