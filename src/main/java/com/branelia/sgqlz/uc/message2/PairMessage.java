/*
 * Message combining a PairInfo2 header (field 10) with a HonorRankList body (field 20). The static
 * INSTANCE reads and writes them. Reading loops on field numbers until 0, replacing a field each
 * time its number appears. Writing emits only non-null parts, header first. getHeader() and
 * getBody() never return null, but their defaults are fresh objects not kept in the message.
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

public final class PairMessage implements o, v, Externalizable
{
  static final PairMessage INSTANCE = new PairMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return PairMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    PairMessage localHonourList = (PairMessage)obj;
    // Example: input 20, 99, 0 sets body, sends 99 to the default branch, then returns with header
    // still null.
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
        localHonourList.header = input.a(localHonourList.header, PairInfo2.schema());
        break;
      case 20:
        localHonourList.body = input.a(localHonourList.body, HonorRankList.schema());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    PairMessage localHonourList = (PairMessage)obj;
    if (localHonourList.header != null)
      output.a(10, localHonourList.header, PairInfo2.schema(), false);
    if (localHonourList.body != null)
      output.a(20, localHonourList.body, HonorRankList.schema(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new PairMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 header;
  private HonorRankList body;

  public final PairInfo2 getHeader() {
    return this.header == null ? new PairInfo2() : this.header;
  }

  public final HonorRankList getBody() {
    return this.body == null ? new HonorRankList() : this.body;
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
