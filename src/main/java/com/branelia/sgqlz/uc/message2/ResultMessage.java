/*
 * Joins a PairInfo2 summary under tag 10 with a RankList2 result under tag 20. Reading ends when
 * input.a(this) returns 0, and writing skips null fields, so a message read from a stream without
 * tag 20 writes none back. hasResult exposes the absence that getResult hides by returning an
 * empty RankList2.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ResultMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
  private PairInfo2 summary;
  private RankList2 result;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final String a() {
    return ResultMessage.class.getName();
  }
  @Override
  public final Object b() { return new ResultMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { ResultMessage message = (ResultMessage)object;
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
        message.result = input.a(message.result, RankList2.getInstance());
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
  public final void a(com.b.a.p output, Object object) throws IOException { ResultMessage message = (ResultMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.result != null) output.a(20, message.result, RankList2.getInstance(), false); }

  /**
   * Check this before getResult when absence matters, since getResult gives a non-null object
   * either way.
   */
  public final boolean hasResult()
  {
    return this.result != null;
  }

  public final RankList2 getResult() {
    // The substitute is new on each call and unattached, so filling it in does not set result.
    return this.result == null ? new RankList2(): this.result;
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
