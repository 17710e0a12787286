/*
 * Pairs a PairInfo2 summary under tag 10 with WrapperInfo2 stats under tag 20. The read loop
 * replaces each field with what input.a returns for the field's current value and its type's
 * default instance, and the write method emits the non-null ones. Both getters put a new empty
 * object in place of a missing field, so callers never see null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ReportMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();
  private PairInfo2 summary;
  private WrapperInfo2 stats;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }
  @Override
   public final String a() {
    return ReportMessage.class.getName ();
  }
 @Override
 public final Object b() { return new ReportMessage(); }
 @Override
 public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  } 
  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { ReportMessage message = (ReportMessage)object;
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
        message.stats = input.a(message.stats, WrapperInfo2.getDefaultInstance());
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
  public final void a(com.b.a.p output, Object object) throws IOException { ReportMessage message = (ReportMessage)object;
    if (message.summary != null) output.a(10, message.summary, PairInfo2.schema(), false);
    if (message.stats != null) output.a(20, message.stats, WrapperInfo2.getDefaultInstance(), false); }

  public final PairInfo2 getSummary() {
    return this.summary == null ? new PairInfo2(): this.summary;
  }

  public final WrapperInfo2 getStats()
  {
    // The fallback WrapperInfo2 is not stored, so the message still holds null and writes no tag
    // 20.
    return this.stats == null ? new WrapperInfo2(): this.stats;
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
