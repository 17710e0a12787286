/*
 * A mutable pair of optional integers: count at number 10 and total at number 20. It has chained
 * setters and the same number-driven read and write loop as the other classes here. Unset values
 * stay null, are skipped on write and read back as 0 through the getters.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntegerPair implements com.b.a.o, com.b.a.v, Externalizable {
  static final IntegerPair instance = new IntegerPair();
  public static com.b.a.v getSerializer() {return instance;
  }
  /**
   * Returns this so calls can chain, e.g. new IntegerPair().setCount(3).setTotal(5). Passing null
   * clears count, so it is left out of the next write.
   */
  public final IntegerPair setCount(Integer value) {
    this.count = value;
    return this;
  }

  @Override
  public final String a() {
    return IntegerPair.class.getName();
  }

  private Integer count;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    IntegerPair instance = (IntegerPair)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          // count is read with g() and written with c(), while total uses e() and b(). The two
          // fields go through different calls on each side.
          instance.count = lVar.g();
          break;
        case 20:
          instance.total = lVar.e();
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    IntegerPair instance = (IntegerPair)obj;
    if (instance.count != null)
      pVar.c(10, instance.count, false);
    if (instance.total != null)
      pVar.b(20, instance.total.intValue(), false);
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }

  public final IntegerPair setTotal(Integer value)
  {
    this.total = value;
    return this;
  }

  @Override
  public final Object b() {return new IntegerPair();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  public final Integer getCount()
  {
    // A stored null and an explicit 0 both come back as 0; only the write side, which skips null,
    // tells them apart.
    return this.count == null ? 0 : this.count.intValue();
  }

  private Integer total;
  public final Integer getTotal()
  {
    return this.total == null ? 0 : this.total.intValue();
  }

  @Override
  public final void readExternal(ObjectInput oi) throws IOException
  {
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
