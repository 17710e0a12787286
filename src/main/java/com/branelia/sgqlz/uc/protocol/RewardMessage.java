/*
 * Holds a reward reply: a ListHolder under tag 10 and a QuadInfo under tag 20, both optional. The
 * same tags drive both directions. Reading stops at tag 0, and writing skips null fields.
 * Externalizable hands both reading and writing to com.b.a.h.a, passing this object twice.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.QuadInfo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Reward reply: the owner under tag 10 and the reward record under 20.
 */
public final class RewardMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder owner;

  private QuadInfo reward;

  @Override
  public final String a() {
    return RewardMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    RewardMessage message = (RewardMessage)object;
    // Reading always starts by fetching a tag, and only tag 0 returns.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        message.owner = input.a(message.owner, ListHolder.getSerializer());
        break;
      case 20:
        // The previous reward value goes into the read with QuadInfo's schema, and the returned
        // object is stored.
        message.reward = input.a(message.reward, QuadInfo.schema());
        break;
      default:
        // Unrecognised tags are returned to input along with this schema instead of stopping the
        // read.
        input.a(field, this);
        break;
      }
      field = input.a(this);
    }
  }

  @Override
  public final void a(com.b.a.p output, Object object)
    throws IOException
  {
    RewardMessage message = (RewardMessage)object;
    // Only set fields are written, each with false as the last argument, since neither field
    // repeats.
    if (message.owner != null)
      output.a(10, message.owner, ListHolder.getSerializer(), false);
    if (message.reward != null)
      output.a(20, message.reward, QuadInfo.schema(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // Nothing is required, so any instance passes this check.
    return true;
  }

  static final RewardMessage DEFAULT_INSTANCE = new RewardMessage();

  @Override
  public final Object b()
  {
    return new RewardMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getOwner()
  {
    return this.owner == null ? new ListHolder() : this.owner;
  }

  public final QuadInfo getReward()
  {
    // A missing reward yields a new empty QuadInfo per call, which is not stored back into the
    // message.
    return this.reward == null ? new QuadInfo() : this.reward;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
