/*
 * Carries an optional type and value pair in numbered fields 10 and 20. The a(l, Object) loop
 * fills a target from input, and a(p, Object) writes each non-null field back under the same
 * number. Both Java serialization methods hand off to h.a.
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

public final class AttributeEntry
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by getInstance and c(). Its fields stay null unless a setter is
   * called on it.
   */
  static final AttributeEntry INSTANCE = new AttributeEntry();
  private Integer type;
  private Integer value;

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return AttributeEntry.class.getName();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }

  public final Integer getType()
  {
    // An unset type reads as 0, so a caller cannot tell it apart from a stored 0.
    return this.type == null ? 0 : this.type.intValue();
  }

  public final Integer getValue()
  {
    return this.value == null ? 0 : this.value.intValue();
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
    AttributeEntry message = (AttributeEntry)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        message.type = input.g();
        break;
      case 20:
        message.value = input.g();
        break;
      default:
        // Field numbers other than 0, 10 and 20 go back to input.a with this instance and are not
        // stored, and reading then continues.
        input.a(number, this);
        break;
      }
    }
  }

  @Override
  public final Object b()
  {
    return new AttributeEntry();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final AttributeEntry setType(Integer type)
  {
    this.type = type;
    return this;
  }

  public final AttributeEntry setValue(Integer value)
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
    AttributeEntry message = (AttributeEntry)source;
    // Null fields are skipped, so an instance with nothing set writes no fields at all.
    if (message.type != null)
      output.c(10, message.type, false);
    if (message.value != null)
      output.c(20, message.value, false);
  }
}
