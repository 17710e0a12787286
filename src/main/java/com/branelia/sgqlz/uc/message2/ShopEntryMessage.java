/*
 * Message joining a PairInfo2 header (field 10) with a ProfileHolder detail (field 20). The static
 * INSTANCE reads and writes them. Reading walks field numbers until 0, assigning each part as its
 * number appears. Writing emits only the parts that are non-null, header first. Both getters
 * return a fresh default when the part is absent, and that default is not stored.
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

public final class ShopEntryMessage implements o, v, Externalizable
{
  static final ShopEntryMessage INSTANCE = new ShopEntryMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return ShopEntryMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    ShopEntryMessage localShopEntry = (ShopEntryMessage)obj;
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
        localShopEntry.header = input.a(localShopEntry.header, PairInfo2.schema());
        break;
      case 20:
        // The detail part passes ProfileHolder.getDescriptor() in the same position where the
        // other parts pass schema() or getInstance().
        localShopEntry.detail = input.a(localShopEntry.detail, ProfileHolder.getDescriptor());
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    ShopEntryMessage localShopEntry = (ShopEntryMessage)obj;
    if (localShopEntry.header != null)
      output.a(10, localShopEntry.header, PairInfo2.schema(), false);
    if (localShopEntry.detail != null)
      output.a(20, localShopEntry.detail, ProfileHolder.getDescriptor(), false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    // Each call builds a separate empty message, unlike c(), which always returns the shared
    // INSTANCE.
    return new ShopEntryMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private PairInfo2 header;
  private ProfileHolder detail;

  public final PairInfo2 getHeader() {
    return this.header == null ? new PairInfo2() : this.header;
  }

  public final ProfileHolder getDetail() {
    return this.detail == null ? new ProfileHolder() : this.detail;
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
