/*
 * Gives ClListMessage an empty schema of its own: the one shared INSTANCE is what both c() and
 * getDefaultInstance return. Reading passes each field number back to input.a(number, this) until
 * the number 0 ends the loop, writing emits nothing, and readExternal and writeExternal pass this
 * twice to h.a.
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

/**
 * Second part of BuildingBonusInfo (field 20). No field of it is read or set anywhere, so it
 * carries none: every field that arrives is skipped.
 */
public final class ClListMessage
  implements o, v, Externalizable
{
  static final ClListMessage INSTANCE = new ClListMessage();

  public static v getDefaultInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return ClListMessage.class.getName();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }

  @Override
  public final boolean a(Object message)
  {
    return true;
  }

  @Override
  public final void a(l input, Object target)
    throws IOException
  {
    // field number 0 marks the end of the message
    for (int number = input.a(this); number != 0; number = input.a(this))
      input.a(number, this);
  }

  @Override
  public final Object b()
  {
    // A fresh instance on every call, while c() keeps returning the same INSTANCE.
    return new ClListMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * Writes no field, since no field value is ever stored on the instance.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
  }
}
