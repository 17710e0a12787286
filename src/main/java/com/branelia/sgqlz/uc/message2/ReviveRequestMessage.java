/*
 * Builds and carries a revive request of four numbers and a list of items. Callers chain the
 * setters, writing puts out each set field by its number, and reading fills a target field by
 * field until number 0. Number fields pass through output.c and input.g, while the items pass one
 * element per field 30 through AttributeEntry's instance. Java serialization hands the stream and
 * this object to h.a, and b() supplies a fresh empty request.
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
 * Request to revive: the fief, the way of adding, the items spent, and the row and zone of the
 * heat map. No field numbers survive, so they are numbered 10 to 50 in the order the request sets
 * them.
 */
public final class ReviveRequestMessage
  implements o, v, Externalizable
{
  /**
   * Shared value of c(); the setters change the object they are called on, so chaining them on
   * INSTANCE would change this shared value.
   */
  static final ReviveRequestMessage INSTANCE = new ReviveRequestMessage();
  private Integer addWay;
  private Integer fiefId;
  private List<AttributeEntry> items;
  private Integer rowId;
  private Integer zoneId;

  @Override
  public final String a()
  {
    return ReviveRequestMessage.class.getName();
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
    ReviveRequestMessage message = (ReviveRequestMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      // Each number field replaces its previous value, so a number that arrives twice keeps its
      // last occurrence.
      case 10:
        message.fiefId = input.g();
        break;
      case 20:
        message.addWay = input.g();
        break;
      // Items read are appended to any list already present, so reading into a target that had
      // setItems called adds to the caller's list instead of replacing it.
      case 30:
        if (message.items == null)
          message.items = new ArrayList<>();
        message.items.add((AttributeEntry)input.a(null, AttributeEntry.getInstance()));
        break;
      case 40:
        message.rowId = input.g();
        break;
      case 50:
        message.zoneId = input.g();
        break;
      default:
        input.a(number, this);
        break;
      }
    }
  }

  /**
   * A new request with every field null.
   */
  @Override
  public final Object b()
  {
    return new ReviveRequestMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  /**
   * Each setter returns this, so a request is built in one chain; a null value leaves that field
   * out of the write.
   */
  public final ReviveRequestMessage setFiefId(Integer fiefId)
  {
    this.fiefId = fiefId;
    return this;
  }

  public final ReviveRequestMessage setAddWay(Integer addWay)
  {
    this.addWay = addWay;
    return this;
  }

  /**
   * Keeps the caller's list itself, not a copy: later changes to that list, and items a read
   * appends, show in the request.
   */
  public final ReviveRequestMessage setItems(List<AttributeEntry> items)
  {
    this.items = items;
    return this;
  }

  public final ReviveRequestMessage setRowId(Integer rowId)
  {
    this.rowId = rowId;
    return this;
  }

  public final ReviveRequestMessage setZoneId(Integer zoneId)
  {
    this.zoneId = zoneId;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * Writes the fields in number order and skips nulls, so an unset field reads back as null.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    ReviveRequestMessage message = (ReviveRequestMessage)source;
    if (message.fiefId != null)
      output.c(10, message.fiefId, false);
    if (message.addWay != null)
      output.c(20, message.addWay, false);
    // Items come between the add way and the row, so the order on the stream follows the numbers;
    // null items are not written.
    if (message.items != null)
    {
      Iterator<AttributeEntry> iterator = message.items.iterator();
      while (iterator.hasNext())
      {
        AttributeEntry element = iterator.next();
        if (element != null)
          output.a(30, element, AttributeEntry.getInstance(), true);
      }
    }
    if (message.rowId != null)
      output.c(40, message.rowId, false);
    if (message.zoneId != null)
      output.c(50, message.zoneId, false);
  }
}
