/*
 * Pairs a ScoreRecord at 10 with a TextMessage at 20. Reading passes each field's current value
 * and the other class's getDefaultInstance() object to lVar.a, then stores the result. Writing
 * emits each part only when it is non-null. getBase returns a new ScoreRecord, which is not
 * stored, when base is null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerProfile2 implements com.b.a.o, com.b.a.v, Externalizable {
  static final PlayerProfile2 instance = new PlayerProfile2();
  public static com.b.a.v getSerializer() {return instance;
  }
  @Override
  public final String a() {
    return PlayerProfile2.class.getName();
  }

  private ScoreRecord base;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    PlayerProfile2 instance = (PlayerProfile2)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          // A repeated 10 passes the base already read back in, rather than null.
          instance.base = lVar.a(instance.base, ScoreRecord.getDefaultInstance());
          break;
        case 20:
          instance.detail = lVar.a(instance.detail, TextMessage.getDefaultInstance());
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    PlayerProfile2 instance = (PlayerProfile2)obj;
    // Fields are written in number order, base before detail, and a null field is skipped.
    if (instance.base != null)
      pVar.a(10, instance.base, ScoreRecord.getDefaultInstance(), false);
    if (instance.detail != null)
      pVar.a(20, instance.detail, TextMessage.getDefaultInstance(), false);
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }
  @Override
  public final Object b() {return new PlayerProfile2();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  public final ScoreRecord getBase() {return this.base == null ? new ScoreRecord() : this.base;
  }

  private TextMessage detail;
  @Override
  public final void readExternal(ObjectInput oi) throws IOException
  {
    // Java serialization goes to the same static helper, with this object in both of its object
    // slots.
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
