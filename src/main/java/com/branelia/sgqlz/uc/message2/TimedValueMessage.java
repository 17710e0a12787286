/*
 * Pairs an optional Long time under field 10 with an optional Integer value under field 30. The
 * read loop fills them, and the write method emits each one only when it is non-null. Number 20 is
 * not used, so it falls to the default branch. Java serialization goes through h.a.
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

public final class TimedValueMessage
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by c(); time and value stay null on it unless set.
   */
  static final TimedValueMessage INSTANCE = new TimedValueMessage();
  private Long time;
  private Integer value;

  @Override
  public final String a()
  {
    return TimedValueMessage.class.getName();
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
    TimedValueMessage message = (TimedValueMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        // The time comes from input.c() and is boxed into a Long, while the value comes from
        // input.g().
        message.time = Long.valueOf(input.c());
        break;
      case 30:
        message.value = input.g();
        break;
      default:
        // Any number other than 0, 10 or 30 goes to input.a and leaves the fields unchanged.
        input.a(number, this);
        break;
      }
    }
  }

  @Override
  public final Object b()
  {
    return new TimedValueMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final TimedValueMessage setTime(Long time)
  {
    this.time = time;
    return this;
  }

  public final TimedValueMessage setValue(Integer value)
  {
    this.value = value;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    TimedValueMessage message = (TimedValueMessage)source;
    // The time is unboxed and passed to output.b, whereas the integer value goes through output.c.
    if (message.time != null)
      output.b(10, message.time.longValue(), false);
    if (message.value != null)
      output.c(30, message.value, false);
  }
}
