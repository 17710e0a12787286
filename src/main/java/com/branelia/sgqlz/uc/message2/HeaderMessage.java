/*
 * Pairs a BattleInfo under tag 10 with a NameMessage2 under tag 20. Callers set the first through
 * the chaining setHeader and read it back with getHeader. The read loop fills both fields from the
 * tags it meets, and the write method emits each one only when set, header before body.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class HeaderMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();
  private BattleInfo header;
  private NameMessage2 body;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns this for chaining; setting null drops tag 10 from the next write.
   */
  public final HeaderMessage setHeader(BattleInfo header)
  {
    this.header = header;
    return this;
  }
  @Override
  public final String a() {
    return HeaderMessage.class.getName();
  }

  @Override
  public final Object b() { return new HeaderMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { HeaderMessage message = (HeaderMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.header = input.a(message.header, BattleInfo.getDefaultInstance());
        break;
      case 20:
        message.body = input.a(message.body, NameMessage2.getDefaultInstance());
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
  public final void a(com.b.a.p output, Object object) throws IOException { HeaderMessage message = (HeaderMessage)object;
    if (message.header != null) output.a(10, message.header, BattleInfo.getDefaultInstance(), false);
    if (message.body != null) output.a(20, message.body, NameMessage2.getDefaultInstance(), false); }

  public final BattleInfo getHeader() {
    // The fallback object is new on each call and is not kept, so edits to it are lost.
    return this.header == null ? new BattleInfo(): this.header;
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
