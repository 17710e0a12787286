/*
 * Holds one grid item: seven optional numbers at 10 to 80 and a repeated list of RoleSlots at 200.
 * Reading loops over numbers from lVar.a(this), setting scalars and appending one RoleSlots for
 * each occurrence of 200. Writing emits the non-null scalars in number order, then each non-null
 * list element. Getters turn missing values into 0 or an empty list.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ItemGrid implements com.b.a.o, com.b.a.v, Externalizable {
  static final ItemGrid instance = new ItemGrid();
  public static com.b.a.v getSerializer() {return instance;
  }
  @Override
  public final String a() {
    return ItemGrid.class.getName();
  }

  private Long timestamp;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    ItemGrid instance = (ItemGrid)obj;
    int n;
    // A scalar read twice keeps the last value. No case exists for 70, so that number falls to the
    // default branch like any other unknown one.
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.timestamp = lVar.c();
          break;
        case 20:
          instance.level = lVar.g();
          break;
        case 30:
          instance.star = lVar.g();
          break;
        case 40:
          instance.slot = lVar.e();
          break;
        case 50:
          instance.quantity = lVar.g();
          break;
        case 60:
          instance.rank = lVar.e();
          break;
        case 80:
          instance.flags = lVar.g();
          break;
        case 200:
          // The list is created only on the first 200, so when no entry arrives, entries stays as
          // it was and hasEntries reflects that. Each entry passes null instead of an existing
          // value.
          if (instance.entries == null)
            instance.entries = new ArrayList();
          instance.entries.add((RoleSlots)lVar.a(null,RoleSlots.schema()));
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    ItemGrid instance = (ItemGrid)obj;
    if (instance.timestamp != null)
      pVar.b(10, instance.timestamp.longValue(), false);
    if (instance.level != null)
      pVar.c(20, instance.level, false);
    if (instance.star != null)
      pVar.c(30, instance.star, false);
    if (instance.slot != null)
      pVar.b(40, instance.slot.intValue(), false);
    if (instance.quantity != null)
      pVar.c(50, instance.quantity, false);
    if (instance.rank != null)
      pVar.b(60, instance.rank.intValue(), false);
    if (instance.flags != null)
      pVar.c(80, instance.flags, false);
    List tmp;
    // Null elements are skipped, e.g. a list of three holding one null writes two entries at 200.
    // The last argument is true here, where the scalar writes pass false.
    if ((tmp = instance.entries) != null)
      for (Object e : tmp)
      {
        if (e != null)
          pVar.a(200, e, RoleSlots.schema(), true);
      }
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }

  @Override
  public final Object b() {return new ItemGrid();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  private Integer level;
  public final Long getTimestamp() {return this.timestamp == null ? 0L : this.timestamp.longValue();
  }

  public final Integer getLevel() {
    return this.level == null ? 0 : this.level.intValue();
  }

  private Integer star;
  public final Integer getStar() {
    return this.star == null ? 0 : this.star.intValue();
  }

  private Integer slot;
  public final Integer getSlot() {
    return this.slot == null ? 0 : this.slot.intValue();
  }

  private Integer quantity;
  public final Integer getQuantity() {
    return this.quantity == null ? 0 : this.quantity.intValue();
  }

  private Integer rank;
  public final Integer getRank() {
    return this.rank == null ? 0 : this.rank.intValue();
  }

  private Integer flags;
  public final Integer getFlags() {
    return this.flags == null ? 0 : this.flags.intValue();
  }

  private List entries;
  /**
   * hasEntries separates "no list" from "an empty list". getEntries cannot, because for a null
   * field it returns a new ArrayList that is not stored, so adding to that result leaves this
   * object unchanged.
   */
  public final boolean hasEntries() {return this.entries != null;
  }

  public final List getEntries() {
    return this.entries == null ? new ArrayList() : this.entries;
  }

  @Override
  public final void readExternal(ObjectInput oi) throws IOException
  {
    // Java serialization delegates to the same static helper used by every class here.
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
