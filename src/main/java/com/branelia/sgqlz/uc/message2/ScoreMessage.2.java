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
 * Message with an optional integer id, long time and integer score.
 */
public final class ScoreMessage
  implements o, v, Externalizable
{
  static final ScoreMessage INSTANCE = new ScoreMessage();
  private Integer id;
  private Integer score;
  private Long time;

  @Override
  public final String a()
  {
    return ScoreMessage.class.getName();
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
    ScoreMessage message = (ScoreMessage)target;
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
      // The time under field 20 is a long, read with input.c(); the id and score are read with
      // g().
      case 20:
        message.time = Long.valueOf(input.c());
        break;
      case 30:
        message.score = input.g();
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
    return new ScoreMessage();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final ScoreMessage setId(Integer id)
  {
    this.id = id;
    return this;
  }

  public final ScoreMessage setScore(Integer score)
  {
    this.score = score;
    return this;
  }

  public final ScoreMessage setTime(Long time)
  {
    this.time = time;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * Writes fields in number order 10, 20, 30 and skips nulls, so any unset field reads back as
   * null.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    ScoreMessage message = (ScoreMessage)source;
    if (message.id != null)
      output.c(10, message.id, false);
    if (message.time != null)
      output.b(20, message.time.longValue(), false);
    if (message.score != null)
      output.c(30, message.score, false);
  }
}
