/*
 * Reads and writes four single integers and two integer lists, each under its own field number.
 * Repeated occurrences of fields 1 and 30 append to values and ids during reading, and writing
 * emits one field per non-null element. A list that is null or empty writes nothing, so after a
 * round trip it reads back as null, not as an empty list. Both Java serialization methods hand off
 * to h.a.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Message with an optional type, page, start and end plus repeated lists of ids and values; every
 * field may stay null and is then left out of the output. The values use field 1, not a multiple of
 * 10.
 */
public final class IntListMessage
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by c(); every field, including both lists, stays null until set.
   */
  static final IntListMessage INSTANCE = new IntListMessage();
  private Integer end;
  private List<Integer> ids;
  private Integer page;
  private Integer start;
  private Integer type;
  private List<Integer> values;

  @Override
  public final String a()
  {
    return IntListMessage.class.getName();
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
    IntListMessage message = (IntListMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      // Each field 1 read appends one value; the list is created only on the first one.
      case 1:
        if (message.values == null)
          message.values = new ArrayList<>();
        message.values.add(Integer.valueOf(input.g()));
        break;
      case 10:
        message.type = input.g();
        break;
      case 20:
        message.page = input.g();
        break;
      case 30:
        // Ids follow the same rule as values: the list is created on the first field 30 and each
        // later occurrence appends one element.
        if (message.ids == null)
          message.ids = new ArrayList<>();
        message.ids.add(Integer.valueOf(input.g()));
        break;
      case 40:
        // Scalar fields keep only the last value read when a number repeats.
        message.start = input.g();
        break;
      case 50:
        message.end = input.g();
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
    return new IntListMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final IntListMessage setEnd(Integer end)
  {
    this.end = end;
    return this;
  }

  /**
   * The caller's list is stored as is, so later changes to it show up in what gets written.
   */
  public final IntListMessage setIds(List<Integer> ids)
  {
    this.ids = ids;
    return this;
  }

  public final IntListMessage setPage(Integer page)
  {
    this.page = page;
    return this;
  }

  public final IntListMessage setStart(Integer start)
  {
    this.start = start;
    return this;
  }

  public final IntListMessage setType(Integer type)
  {
    this.type = type;
    return this;
  }

  /**
   * Stores the given list itself, not a copy.
   */
  public final IntListMessage setValues(List<Integer> values)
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
    IntListMessage message = (IntListMessage)source;
    // Null elements are skipped. For example, values [5, null, 7] writes field 1 twice, for 5 and
    // then 7, and reads back as [5, 7].
    if (message.values != null)
    {
      Iterator<Integer> iterator = message.values.iterator();
      while (iterator.hasNext())
      {
        Integer value = iterator.next();
        if (value != null)
          output.c(1, value, true);
      }
    }
    if (message.type != null)
      output.c(10, message.type, false);
    if (message.page != null)
      output.c(20, message.page, false);
    // Ids are written in list order after type and page. Reading appends them in arrival order, so
    // their relative order survives a round trip.
    if (message.ids != null)
    {
      Iterator<Integer> iterator = message.ids.iterator();
      while (iterator.hasNext())
      {
        Integer id = iterator.next();
        if (id != null)
          output.c(30, id, true);
      }
    }
    if (message.start != null)
      output.c(40, message.start, false);
    if (message.end != null)
      output.c(50, message.end, false);
  }
}
