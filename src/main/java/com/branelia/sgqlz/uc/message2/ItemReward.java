/*
 * Holds one reward line of six optional numbers at 10 to 60, with a chained setter for count.
 * Reading sets each field from the number returned by lVar.a(this). Writing emits the non-null
 * fields in order from 10 to 60. Getters return 0 for absent values.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemReward implements com.b.a.o, com.b.a.v, Externalizable {
  static final ItemReward instance = new ItemReward();
  public static com.b.a.v getSerializer() {return instance;
  }
  /**
   * Returns this for chaining. Note that count is the field at number 40, not the one at 10.
   */
  public final ItemReward setCount(Integer value) {
    this.count = value;
    return this;
  }

  @Override
  public final String a() {
    return ItemReward.class.getName();
  }

  private Integer index;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    ItemReward instance = (ItemReward)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.index = lVar.g();
          break;
        case 20:
          // amount is the only Long field here. It is read with c() and written as a long through
          // b(...), the same pairing ActivityState uses for its time field.
          instance.amount = lVar.c();
          break;
        case 30:
          instance.level = lVar.g();
          break;
        case 40:
          // count at 40 is read with e() and written with b(...). The other Integer fields use g()
          // and c(...).
          instance.count = lVar.e();
          break;
        case 50:
          instance.slot = lVar.g();
          break;
        case 60:
          instance.grade = lVar.g();
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    ItemReward instance = (ItemReward)obj;
    if (instance.index != null)
      pVar.c(10, instance.index, false);
    if (instance.amount != null)
      pVar.b(20, instance.amount.longValue(), false);
    if (instance.level != null)
      pVar.c(30, instance.level, false);
    if (instance.count != null)
      pVar.b(40, instance.count.intValue(), false);
    if (instance.slot != null)
      pVar.c(50, instance.slot, false);
    if (instance.grade != null)
      pVar.c(60, instance.grade, false);
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }

  @Override
  public final Object b() {return new ItemReward();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  private Long amount;
  /**
   * Each getter maps null to 0, so an unset index and an index of 0 look the same to callers.
   */
  public final Integer getIndex() {return this.index == null ? 0 : this.index.intValue();
  }

  public final Long getAmount() {
    return this.amount == null ? 0L : this.amount.longValue();
  }

  private Integer level;
  public final Integer getLevel() {
    return this.level == null ? 0 : this.level.intValue();
  }

  private Integer count;
  public final Integer getCount() {
    return this.count == null ? 0 : this.count.intValue();
  }

  private Integer slot;
  public final Integer getSlot() {
    return this.slot == null ? 0 : this.slot.intValue();
  }

  private Integer grade;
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
