/*
 * Wraps one optional Long time in field 10. The a(l, Object) loop reads it, and a(p, Object)
 * writes it through output.b only when it is set. Java serialization in both directions goes
 * through h.a.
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

public final class TimestampMessage
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by getDefaultInstance and c(); its time stays null unless setTime is
   * called on it.
   */
  static final TimestampMessage INSTANCE = new TimestampMessage();
  private Long time;

  public static v getDefaultInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return TimestampMessage.class.getName();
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
    TimestampMessage message = (TimestampMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        // The time from input.c() is boxed into a Long, and a repeated field 10 replaces the
        // earlier time.
        message.time = Long.valueOf(input.c());
        break;
      default:
        input.a(number, this);
        break;
      }
    }
  }

  @Override
  public final Object b()
  {
    // Each call yields a new instance with time null.
    return new TimestampMessage();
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

  public final TimestampMessage setTime(Long time)
  {
    this.time = time;
    return this;
  }

  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    TimestampMessage message = (TimestampMessage)source;
    // A null time writes nothing, and the non-null value is unboxed before being passed to
    // output.b.
    if (message.time != null)
      output.b(10, message.time.longValue(), false);
  }
}
