/*
 * Groups a code with two repeated lists and two more integers: rewards of ItemReward at 20 and
 * costs of IntegerPair at 30. Reading appends one element per occurrence of 20 or 30, using the
 * element classes' getSerializer() objects, and sets the scalars. Writing emits code, then all
 * rewards, then all costs, then the two trailing integers. Both lists can be replaced whole
 * through chained setters, and the getters never return null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ListHolder implements com.b.a.o, com.b.a.v, Externalizable {
  static final ListHolder instance = new ListHolder();
  public static com.b.a.v getSerializer() {return instance;
  }
  /**
   * Stores the caller's list itself, so the caller's later changes show up here. null makes the
   * list absent again.
   */
  public final ListHolder setRewards(List value) {
    this.rewards = value;
    return this;
  }

  @Override
  public final String a() {
    return ListHolder.class.getName();
  }

  private Integer code;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    ListHolder instance = (ListHolder)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.code = lVar.g();
          break;
        case 20:
          // A list passed earlier to setRewards is appended to in place during reading, so it must
          // support add. Otherwise the list is created on the first 20.
          if (instance.rewards == null)
            instance.rewards = new ArrayList();
          instance.rewards.add((ItemReward)lVar.a(null,ItemReward.getSerializer()));
          break;
        case 30:
          if (instance.costs == null)
            instance.costs = new ArrayList();
          instance.costs.add((IntegerPair)lVar.a(null,IntegerPair.getSerializer()));
          break;
        case 40:
          instance.battleTime = lVar.g();
          break;
        case 50:
          instance.battleCount = lVar.g();
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    ListHolder instance = (ListHolder)obj;
    if (instance.code != null)
      pVar.c(10, instance.code, false);
    List tmp;
    if ((tmp = instance.rewards) != null)
      for (Object e : tmp)
      {
        // Null elements are dropped, e.g. rewards [r1, null, r2] write two entries at 20.
        if (e != null)
          pVar.a(20, e, ItemReward.getSerializer(), true);
      }
    if ((tmp = instance.costs) != null) {
      for (Object e : tmp)
      {
        if (e != null)
          pVar.a(30, e, IntegerPair.getSerializer(), true);
      }
    }
    // The scalars at 40 and 50 come after both lists, which keeps the whole write in ascending
    // number order.
    if (instance.battleTime != null)
      pVar.c(40, instance.battleTime, false);
    if (instance.battleCount != null)
      pVar.c(50, instance.battleCount, false);
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }

  private List rewards;
  public final ListHolder setCosts(List value)
  {
    this.costs = value;
    return this;
  }

  @Override
  public final Object b() {return new ListHolder();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  private List costs;
  // seconds until a sent troop fights, and the number of its fights
  private Integer battleTime;
  private Integer battleCount;
  public final Integer getCode() {
    return this.code == null ? 0 : this.code.intValue();
  }

  public final Integer getBattleTime() {
    return this.battleTime == null ? 0 : this.battleTime.intValue();
  }

  public final Integer getBattleCount() {
    return this.battleCount == null ? 0 : this.battleCount.intValue();
  }

  /**
   * hasRewards is the only way to tell an absent list from an empty one, since getRewards returns
   * a fresh, unstored list for null; hasCosts does the same for costs.
   */
  public final boolean hasRewards() {return this.rewards != null;
  }

  public final List getRewards() {
    return this.rewards == null ? new ArrayList() : this.rewards;
  }

  public final boolean hasCosts() {return this.costs != null;
  }

  /**
   * The element type is stated only on this return type. The field is a raw List, which the reader
   * fills with IntegerPair.
   */
  public final List<IntegerPair> getCosts() {
    return this.costs == null ? new ArrayList() : this.costs;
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
