/*
 * Carries an optional page number under tag 10 and an optional long timestamp under tag 20, with
 * chaining setters for building it. The read loop stores each known tag into its boxed field. The
 * write method emits only fields that are not null, so an unset field is left out of the output
 * rather than written as zero.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CounterMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
  private Integer pageNo;
  private Long timestamp;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns this so calls chain, as in new CounterMessage().setPageNo(2).setTimestamp(t); passing
   * null leaves the field out of the next write.
   */
  public final CounterMessage setPageNo(Integer pageNo)
  {
    this.pageNo = pageNo;
    return this;
  }
  public final CounterMessage setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }
  @Override
  public final String a() {
    return CounterMessage.class.getName();
  }
 @Override
 public final Object b() { return new CounterMessage(); } 
 @Override
 public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { CounterMessage message = (CounterMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.pageNo = input.g();
        break;
      case 20:
        message.timestamp = input.c();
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
  public final void a(com.b.a.p output, Object object) throws IOException { CounterMessage message = (CounterMessage)object;
    if (message.pageNo != null) output.c(10, message.pageNo, false);
    // The Long is unboxed here, so the null check has to come first or a missing timestamp would
    // throw NullPointerException.
    if (message.timestamp != null) output.b(20, message.timestamp.longValue(), false); }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
