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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Message with an optional id and a repeated list of long values.
 */
public final class LongListMessage
  implements o, v, Externalizable
{
  static final LongListMessage INSTANCE = new LongListMessage();
  private Integer id;
  private List<Long> values;

  @Override
  public final String a()
  {
    return LongListMessage.class.getName();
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
    LongListMessage message = (LongListMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        message.id = input.g();
        break;
      // Each field 20 read appends one value, created on first use, so the list stays null when no
      // value arrives.
      case 20:
        if (message.values == null)
          message.values = new ArrayList<>();
        message.values.add(Long.valueOf(input.c()));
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
    return new LongListMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final LongListMessage setId(Integer id)
  {
    this.id = id;
    return this;
  }

  /**
   * Keeps the caller's list itself, not a copy; changes made after this call are written too.
   */
  public final LongListMessage setValues(List<Long> values)
  {
    this.values = values;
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
    LongListMessage message = (LongListMessage)source;
    if (message.id != null)
      output.c(10, message.id, false);
    if (message.values != null)
    {
      Iterator<Long> iterator = message.values.iterator();
      while (iterator.hasNext())
      {
        Long value = iterator.next();
        // Null entries are skipped; for example [5, null, 7] is written and read back as [5, 7].
        if (value != null)
          output.b(20, value.longValue(), true);
      }
    }
  }
}
