/*
 * Pairs a PairInfo2 summary under tag 10 with a RankOwner target under tag 20. The reader assigns
 * each field from input.a given its current value and either PairInfo2.schema() or
 * RankOwner.getInstance(). The writer emits each field only when set, and getTarget gives a
 * non-null RankOwner in every case.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TargetMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final TargetMessage DEFAULT_INSTANCE = new TargetMessage();
  private PairInfo2 summary;
  private RankOwner target;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public final String a() {
    return TargetMessage.class.getName();
  }

  @Override
  public final Object b() { return new TargetMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { TargetMessage message = (TargetMessage)object;
    // input.a(this) is called once before the loop and once after each handled tag, so a stream
    // starting with 0 leaves both fields null.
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
        message.target = input.a(message.target, RankOwner.getInstance());
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    return true;
  }
  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { TargetMessage message = (TargetMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.target != null) output.a(20, message.target, RankOwner.getInstance(), false); }

  public final RankOwner getTarget() {
    // The empty RankOwner returned for a missing target is not saved, so target stays null.
    return this.target == null ? new RankOwner(): this.target;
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
