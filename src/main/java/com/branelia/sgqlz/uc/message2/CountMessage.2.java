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
 * Message with a single optional integer count.
 */
public final class CountMessage
  implements o, v, Externalizable
{
  static final CountMessage INSTANCE = new CountMessage();
  private Integer count;

  @Override
  public final String a()
  {
    return CountMessage.class.getName();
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
    CountMessage message = (CountMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      // If field 10 comes more than once, the last value wins.
      case 10:
        message.count = input.g();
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
    return new CountMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final CountMessage setCount(Integer count)
  {
    this.count = count;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * A null count writes nothing, so null and absent read back the same; a count of 0 is still
   * written.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    CountMessage message = (CountMessage)source;
    if (message.count != null)
      output.c(10, message.count, false);
  }
}
