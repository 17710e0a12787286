/*
 * Holds two numbers, count at 10 and total at 20, that start out as shared zero objects instead of
 * null. The writer leaves out any field that is null or still refers to its shared object, so an
 * untouched instance writes nothing. Reading replaces a field with whatever lVar returns.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NumericDefaults
  implements com.b.a.o, com.b.a.v, Externalizable
{
  static final NumericDefaults instance = new NumericDefaults();
  /**
   * Created with new, so each is a distinct object that the write checks compare against by
   * identity.
   */
  static final Integer defaultInt = new Integer(0);
  static final Long defaultLong = new Long(0L);
  public static com.b.a.v getSerializer() {return instance;
  }
  @Override
  public final String a() {
    return NumericDefaults.class.getName();
  }

  private Integer count = defaultInt;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    NumericDefaults instance = (NumericDefaults)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.count = lVar.g();
          break;
        case 20:
          instance.total = lVar.c();
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    NumericDefaults instance = (NumericDefaults)obj;
    // The != is an identity check. A field holding defaultInt itself is skipped, while a field set
    // to some other Integer object of value 0 is still written; total is handled the same way
    // against defaultLong.
    if ((instance.count != null) && (instance.count != defaultInt))
      pVar.c(10, instance.count, false);
    if ((instance.total != null) && (instance.total != defaultLong))
      pVar.b(20, instance.total.longValue(), false);
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }
  @Override
  public final Object b() {return new NumericDefaults();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  public final Integer getCount() {
    return this.count == null ? 0 : this.count.intValue();
  }

  private Long total = defaultLong;
  public final Long getTotal() {
    return this.total == null ? 0L : this.total.longValue();
  }

  @Override
  public final void readExternal(ObjectInput oi) throws IOException {
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
