/*
 * Wraps one optional level in field 10. It is filled by the a(l, Object) loop and written by a(p,
 * Object) only when set. Java serialization uses h.a, and getLevel turns an unset value into 0.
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

public final class LevelMessage
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by getDefaultInstance and c(); its level stays null unless setLevel
   * is called on it.
   */
  static final LevelMessage INSTANCE = new LevelMessage();
  private Integer level;

  public static v getDefaultInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return LevelMessage.class.getName();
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
    LevelMessage message = (LevelMessage)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        // A repeated field 10 overwrites the earlier level.
        message.level = input.g();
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
    return new LevelMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final Integer getLevel()
  {
    // Unset reads as 0, so getLevel never returns null even though the field can be null.
    if (this.level == null)
      return 0;
    return this.level;
  }

  public final LevelMessage setLevel(Integer level)
  {
    this.level = level;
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
    LevelMessage message = (LevelMessage)source;
    // A null level writes no field, so an empty instance produces no output.
    if (message.level != null)
      output.c(10, message.level, false);
  }
}
