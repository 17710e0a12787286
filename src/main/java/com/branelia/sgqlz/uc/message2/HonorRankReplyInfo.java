/*
 * Holds the guild id and rewarded flag of one place and is its own schema, nested as field 30 of
 * HonorRankReply through getDefaultInstance. Fields 10 and 20 are read into boxed values that stay
 * null when absent, the write method emits only those that are set, and the getters turn null into
 * 0 and FALSE.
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

/**
 * The holder of a place in an honor rank, as the honor rank reply carries it: its guild and
 * whether its reward was taken. No field numbers survive, so they are numbered 10 and 20.
 */
public final class HonorRankReplyInfo
  implements o, v, Externalizable
{
  static final HonorRankReplyInfo INSTANCE = new HonorRankReplyInfo();
  private Integer guildId;
  private Boolean rewarded;

  public static v getDefaultInstance()
  {
    // The same INSTANCE that c() returns; HonorRankReply passes it as the schema when it reads and
    // writes field 30.
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return HonorRankReplyInfo.class.getName();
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
    HonorRankReplyInfo message = (HonorRankReplyInfo)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        message.guildId = input.g();
        break;
      case 20:
        message.rewarded = input.f();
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
    return new HonorRankReplyInfo();
  }

  /**
   * An unset guild id reads as 0, the same as no guild.
   */
  public final Integer getGuildId()
  {
    // The conditional has type int, so the chosen branch is unboxed and boxed again on return;
    // guildId is only unboxed when it is non-null, so the result is never null.
    return guildId == null ? 0 : guildId;
  }

  public final Boolean isRewarded()
  {
    // Both branches are Boolean here, so the stored object is returned without unboxing.
    return rewarded == null ? Boolean.FALSE : rewarded;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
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
    HonorRankReplyInfo message = (HonorRankReplyInfo)source;
    // A guild id of 0 that was set explicitly is still written, since only null is skipped;
    // getGuildId reads it back as 0 either way.
    if (message.guildId != null)
      output.c(10, message.guildId, false);
    if (message.rewarded != null)
      output.a(20, message.rewarded.booleanValue(), false);
  }
}
