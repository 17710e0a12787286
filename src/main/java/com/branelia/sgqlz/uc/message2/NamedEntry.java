/*
 * Holds an optional id, level and name under fields 10, 20 and 30. The a(l, Object) loop stores
 * each number it knows and hands the rest to input.a. a(p, Object) writes only the non-null
 * fields, in ascending number order. Java serialization goes through h.a.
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

public final class NamedEntry
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by c(); all three fields stay null unless setters are called on it.
   */
  static final NamedEntry INSTANCE = new NamedEntry();
  private Integer id;
  private Integer level;
  private String name;

  @Override
  public final String a()
  {
    return NamedEntry.class.getName();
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
    NamedEntry message = (NamedEntry)target;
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
      case 20:
        message.level = input.g();
        break;
      case 30:
        // The name is the only field taken from input.i(); id and level come from input.g().
        message.name = input.i();
        break;
      default:
        // Unknown numbers are not stored and do not stop the loop; only 0 ends it.
        input.a(number, this);
        break;
      }
    }
  }

  @Override
  public final Object b()
  {
    return new NamedEntry();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final NamedEntry setId(Integer id)
  {
    this.id = id;
    return this;
  }

  public final NamedEntry setLevel(Integer level)
  {
    this.level = level;
    return this;
  }

  public final NamedEntry setName(String name)
  {
    this.name = name;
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
    NamedEntry message = (NamedEntry)source;
    if (message.id != null)
      output.c(10, message.id, false);
    if (message.level != null)
      output.c(20, message.level, false);
    // The name is written through output.a, whereas the integer fields use output.c.
    if (message.name != null)
      output.a(30, message.name, false);
  }
}
