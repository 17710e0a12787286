/*
 * Holds two nested parts, a PairInfo2 summary under tag 10 and a RankReward battle under tag 20,
 * and moves them through the com.b.a reader and writer types. The read method loops over tags from
 * input.a(this), storing each known one, and the write method emits each non-null field in tag
 * order. readExternal and writeExternal send Java serialization to com.b.a.h.a with this instance
 * as both arguments, so both paths share one field layout.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BattleMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  /**
   * One object per class; schema() and c() both return this same instance rather than a new one.
   */
  static final BattleMessage DEFAULT_INSTANCE = new BattleMessage();
  private PairInfo2 summary;
  private RankReward battle;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final String a() {
    return BattleMessage.class.getName();
  }
  @Override
  public final Object b() { return new BattleMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { BattleMessage message = (BattleMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.summary = input.a(message.summary, PairInfo2.schema());
        break;
      case 20:
        message.battle = input.a(message.battle, RankReward.getInstance());
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    // The result is true whatever fields are set.
    return true;
  }
  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { BattleMessage message = (BattleMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.battle != null) output.a(20, message.battle, RankReward.getInstance(), false); }

  public final PairInfo2 getSummary() {
    // A missing summary yields a new empty PairInfo2 that is not stored, so changes to it never
    // reach this message.
    return this.summary == null ? new PairInfo2(): this.summary;
  }

  public final RankReward getBattle()
  {
    return this.battle == null ? new RankReward(): this.battle;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
