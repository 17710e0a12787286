/*
 * Wraps a single optional Integer value and serves as its own read/write logic through INSTANCE.
 * Reading sets value from number 10 and returns at 0, and writing emits value under 10 only when
 * it is non-null.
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

public final class ValueMessage implements o, v, Externalizable
{
  static final ValueMessage INSTANCE = new ValueMessage();
  private Integer value;

  public static v getInstance()
  {
    return INSTANCE;
  }

  public final String a()
  {
    return ValueMessage.class.getName();
  }

  /**
   * A repeated 10 overwrites value, so the last one read wins. Any other number is handed to
   * input.a(i, this).
   */
  public final void a(l input, Object object)
    throws IOException
  {
    ValueMessage message = (ValueMessage)object;
    while (true)
    {
      int i = input.a(this);
      int j = 0x0 | i;
      switch (j)
      {
      default:
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        message.value = input.g();
      }
    }
  }

  public final void a(p output, Object object)
    throws IOException
  {
    ValueMessage message = (ValueMessage)object;
    if (message.value != null)
      output.c(10, message.value, false);
  }

  /**
   * Always true, since value is optional.
   */
  public final boolean a(Object object)
  {
    return true;
  }

  public final Object b()
  {
    return new ValueMessage();
  }

  public final v c()
  {
    return INSTANCE;
  }

  /**
   * Returns 0 when value was never read, so an unset value and a written 0 look the same through
   * this getter.
   */
  public final Integer getValue()
  {
    if (this.value == null)
      return 0;
    return this.value;
  }

  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }
}
