/*
 * Holds a record made of a timestamp, a code, one nested ItemListMessage6, one nested ItemList and
 * a list of CountPair entries, and also acts as its own read/write logic through the shared
 * INSTANCE. The read loop sets fields by number until it meets 0. The write method emits each
 * non-null field under the same number that reading matches. Getters hide unset state by returning
 * zero or a new empty object or list, so only hasExtra can tell an absent extra from an empty one.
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

public final class ContainerMessage
  implements o, v, Externalizable
{
  /**
   * Shared object returned by getInstance and c(). It is passed as the read/write logic to the
   * input and output calls, and none of its fields are assigned by the shown code.
   */
  static final ContainerMessage INSTANCE = new ContainerMessage();
  private Long timestamp;
  private Integer code;
  private ItemListMessage6 info;
  private ItemList extra;
  private List entries;

  public static v getInstance()
  {
    return INSTANCE;
  }

  public final String a()
  {
    return ContainerMessage.class.getName();
  }

  /**
   * Fills the object passed in, not this. Each pass takes a number from input.a(this) and sets the
   * matching field, and the loop returns only when that number is 0. For example, the sequence 10,
   * 210, 210, 0 sets timestamp and appends two CountPair values to entries.
   */
  public final void a(l input, Object object)
    throws IOException
  {
    ContainerMessage message = (ContainerMessage)object;
    while (true)
    {
      int i = input.a(this);
      // ORing with zero leaves i unchanged, so the switch uses the number exactly as it was read.
      int j = 0x0 | i;
      switch (j)
      {
      default:
        input.a(i, this);
        break;
      case 100:
        // The current info is passed in, so a second 100 hands the object already read back to
        // input.a instead of starting from null.
        message.info = input.a(message.info, ItemListMessage6.getDefaultInstance());
        break;
      case 200:
        message.extra = input.a(message.extra, ItemList.schema());
        break;
      case 210:
        // The list is created on the first 210. Each 210 then appends one CountPair read from a
        // null start, so repeated numbers add to the list rather than replace it.
        if (message.entries == null)
          message.entries = new ArrayList();
        message.entries.add((CountPair)input.a(null, CountPair.schema()));
        break;
      case 0:
        return;
      case 10:
        message.timestamp = input.c();
        break;
      case 20:
        message.code = input.g();
      }
    }
  }

  /**
   * Writes only non-null fields, in the order 10, 20, 100, 200, 210. A null field writes nothing,
   * so reading the result leaves that field null and its getter returns the default.
   */
  public final void a(p output, Object object)
    throws IOException
  {
    ContainerMessage message = (ContainerMessage)object;
    if (message.timestamp != null)
      output.b(10, message.timestamp.longValue(), false);
    if (message.code != null)
      output.c(20, message.code, false);
    if (message.info != null)
      output.a(100, message.info, ItemListMessage6.getDefaultInstance(), false);
    if (message.extra != null)
      output.a(200, message.extra, ItemList.schema(), false);
    List list;
    if (message.entries != null)
    {
      list = message.entries;
      Iterator iterator = list.iterator();
      while (iterator.hasNext())
      {
        CountPair pair = (CountPair)iterator.next();
        // Null elements are left out, so a list that holds nulls reads back shorter. Each entry is
        // written under 210 with true as the last argument, while the single fields pass false.
        if (pair != null)
          output.a(210, pair, CountPair.schema(), true);
      }
    }
  }

  /**
   * Every object passes this check because no field is required here.
   */
  public final boolean a(Object object)
  {
    return true;
  }

  public final Object b()
  {
    return new ContainerMessage();
  }

  public final v c()
  {
    return INSTANCE;
  }

  public final Long getTimestamp()
  {
    if (this.timestamp == null)
      return Long.valueOf(0L);
    return this.timestamp;
  }

  /**
   * A fresh ItemListMessage6 is returned when unset. There is no hasInfo, so an absent info
   * looks the same as an empty one.
   */
  public final ItemListMessage6 getInfo()
  {
    if (this.info == null)
      return new ItemListMessage6();
    return this.info;
  }

  public final boolean hasExtra()
  {
    return this.extra != null;
  }

  public final ItemList getExtra()
  {
    if (this.extra == null)
      return new ItemList();
    return this.extra;
  }

  /**
   * When entries is unset, each call returns a new empty list, so adding to it does not change
   * this message.
   */
  public final List getEntries()
  {
    if (this.entries == null)
      return new ArrayList();
    return this.entries;
  }

  /**
   * Both Externalizable methods delegate to h.a with this as both the object and the logic, so
   * Java serialization reuses the same numbered format.
   */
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
