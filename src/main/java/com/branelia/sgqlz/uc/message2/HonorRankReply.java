/*
 * Holds the honor rank reply and serves as its own schema: the read loop stores field 10 in
 * ranked, 20 in rank and 30 in info, and the write method emits them in the same order, leaving
 * out any field that is null. The accessors differ on unset fields: getRank returns null, isRanked
 * false and getInfo a fresh empty HonorRankReplyInfo, so hasData is the way to tell a missing
 * rank.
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
 * Reply to an honor rank query: whether the asker is ranked, its rank and the holder of that
 * place. No field numbers survive, so they are numbered 10 to 30.
 */
public final class HonorRankReply
  implements o, v, Externalizable
{
  static final HonorRankReply INSTANCE = new HonorRankReply();
  private HonorRankReplyInfo info;
  private Integer rank;
  private Boolean ranked;

  @Override
  public final String a()
  {
    return HonorRankReply.class.getName();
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
    HonorRankReply message = (HonorRankReply)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 10:
        // Kept boxed, so an absent field 10 stays null and is left out on writing instead of being
        // written as false.
        message.ranked = input.f();
        break;
      case 20:
        message.rank = input.g();
        break;
      case 30:
        // The current info is handed in and the returned object replaces it.
        message.info = input.a(message.info, HonorRankReplyInfo.getDefaultInstance());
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
    return new HonorRankReply();
  }

  public final Integer getRank()
  {
    // The boxed field is returned as it is, null when field 20 did not arrive, so unboxing it
    // without checking hasData first throws a NullPointerException.
    return rank;
  }

  public final HonorRankReplyInfo getInfo()
  {
    // The fresh object is not stored, so it reads as guild 0 and not rewarded, and changes made to
    // it are lost.
    return info == null ? new HonorRankReplyInfo() : info;
  }

  /**
   * Whether the reply carries a rank at all; getRank is null without one.
   */
  public final boolean hasData()
  {
    return rank != null;
  }

  public final boolean isRanked()
  {
    // An absent flag and a false one both read as false here.
    return ranked != null && ranked.booleanValue();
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
    HonorRankReply message = (HonorRankReply)source;
    if (message.ranked != null)
      output.a(10, message.ranked.booleanValue(), false);
    // Only null is skipped, so a rank of 0 that was set is still written.
    if (message.rank != null)
      output.c(20, message.rank, false);
    if (message.info != null)
      output.a(30, message.info, HonorRankReplyInfo.getDefaultInstance(), false);
  }
}
