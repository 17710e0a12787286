/*
 * Message of five optional integers (level, score, rank, cost and total) under field numbers 10 to
 * 50, with the static INSTANCE that reads and writes them. Each is read with input.g() inside a
 * loop that stops on field number 0. Each is written with output.c() only when non-null, in
 * ascending number order. Getters turn an absent value into 0: a message with only score set
 * writes just field 20, and after a read its other four getters return 0.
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

public final class StatsMessage implements o, v, Externalizable
{
  static final StatsMessage INSTANCE = new StatsMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return StatsMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    StatsMessage localCharacterStats = (StatsMessage)obj;
    int i = input.a(this);
    // Example: input 50, 10, 0 sets total and then level. The order of numbers in the input does
    // not matter, since each number maps to one field.
    while (true)
    {
      switch (i)
      {
      default:
        // Any other number, such as 60, is passed back to input with this object, and no field is
        // assigned for it here.
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localCharacterStats.level = input.g();
        break;
      case 20:
        localCharacterStats.score = input.g();
        break;
      case 30:
        localCharacterStats.rank = input.g();
        break;
      case 40:
        localCharacterStats.cost = input.g();
        break;
      case 50:
        localCharacterStats.total = input.g();
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    StatsMessage localCharacterStats = (StatsMessage)obj;
    if (localCharacterStats.level != null)
      output.c(10, localCharacterStats.level, false);
    if (localCharacterStats.score != null)
      output.c(20, localCharacterStats.score, false);
    if (localCharacterStats.rank != null)
      output.c(30, localCharacterStats.rank, false);
    if (localCharacterStats.cost != null)
      output.c(40, localCharacterStats.cost, false);
    if (localCharacterStats.total != null)
      output.c(50, localCharacterStats.total, false);
  }

  @Override
  public final boolean a(Object obj)
  {
    // Returns true for any object, including one with every field null.
    return true;
  }

  @Override
  public final Object b()
  {
    return new StatsMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private Integer level;
  private Integer score;
  private Integer rank;
  private Integer cost;
  private Integer total;
  public final Integer getLevel()
  {
    // The boxed value uses null to mean not set, and the getter hides that by returning 0.
    return this.level == null ? Integer.valueOf(0) : this.level;
  }
  public final Integer getScore()
  {
    return this.score == null ? Integer.valueOf(0) : this.score;
  }
  public final Integer getRank() {
    return this.rank == null ? Integer.valueOf(0) : this.rank;
  }
  public final Integer getCost() {
    return this.cost == null ? Integer.valueOf(0) : this.cost;
  }
  public final Integer getTotal() {
    return this.total == null ? Integer.valueOf(0) : this.total;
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
