/*
 * Wraps a single CountRecord under tag 10. The read loop assigns it when tag 10 appears and passes
 * any other tag to input.a(i, this). The write method emits it only when present, so an empty
 * PayloadMessage writes no fields.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PayloadMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();
  private CountRecord payload;

  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }
  @Override
   public final String a() {
    return PayloadMessage.class.getName();
  }
  @Override
  public final Object b() { return new PayloadMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { PayloadMessage message = (PayloadMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.payload = input.a(message.payload, CountRecord.getDefaultInstance());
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
  public final void a(com.b.a.p output, Object object) throws IOException { PayloadMessage message = (PayloadMessage)object;
    if (message.payload != null) output.a(10, message.payload, CountRecord.getDefaultInstance(), false); }

  public final CountRecord getPayload() {
    // Never returns null; an absent payload gives a new CountRecord that is not stored back, so
    // changes to it are lost.
    return this.payload == null ? new CountRecord(): this.payload;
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
