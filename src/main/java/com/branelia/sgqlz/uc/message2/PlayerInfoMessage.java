/*
 * Message with a PairInfo2 part in field 10 and a RoleMessage part in field 20. The static
 * INSTANCE reads and writes them. The read loop stores each part as its number arrives and stops
 * on 0. The write path emits only non-null parts, in ascending field order. hasExtra() reports
 * whether field 20 is present, and getExtra() supplies a fresh RoleMessage when it is absent.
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

public final class PlayerInfoMessage implements o, v, Externalizable
{
  static final PlayerInfoMessage INSTANCE = new PlayerInfoMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return PlayerInfoMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    PlayerInfoMessage localPlayerInfo = (PlayerInfoMessage)obj;
    int i = input.a(this);
    while (true)
    {
      switch (i)
      {
      default:
        // Numbers other than 0, 10 and 20 are returned to input with this object.
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localPlayerInfo.base = input.a(localPlayerInfo.base, PairInfo2.schema());
        break;
      case 20:
        localPlayerInfo.extra = input.a(localPlayerInfo.extra, RoleMessage.getInstance());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    PlayerInfoMessage localPlayerInfo = (PlayerInfoMessage)obj;
    if (localPlayerInfo.base != null)
      output.a(10, localPlayerInfo.base, PairInfo2.schema(), false);
    if (localPlayerInfo.extra != null)
      output.a(20, localPlayerInfo.extra, RoleMessage.getInstance(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new PlayerInfoMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 base;
  private RoleMessage extra;

  public final boolean hasExtra()
  {
    // Call this before relying on getExtra(), since getExtra() returns a non-null object either
    // way.
    return this.extra != null;
  }

  public final RoleMessage getExtra() {
    return this.extra == null ? new RoleMessage() : this.extra;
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
