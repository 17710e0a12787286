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
 * Message with a single optional integer status.
 */
public final class StatusMessage
  implements o, v, Externalizable
{
  static final StatusMessage INSTANCE = new StatusMessage();
  private Integer status;

  @Override
  public final String a()
  {
    return StatusMessage.class.getName();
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
    StatusMessage message = (StatusMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      // If field 10 comes more than once, the last value wins.
      case 10:
        message.status = input.g();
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
    return new StatusMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final StatusMessage setStatus(Integer status)
  {
    this.status = status;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * A null status writes nothing, so it reads back as null; a status of 0 is still written.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    StatusMessage message = (StatusMessage)source;
    if (message.status != null)
      output.c(10, message.status, false);
  }
}
