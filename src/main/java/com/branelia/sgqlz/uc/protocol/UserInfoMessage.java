/*
 * Holds a user info reply: a ListHolder under tag 10 and a QuadIntRecord under tag 20. Reading
 * walks the tags until 0 and fills the matching fields. Writing emits the set fields under the
 * same numbers. Java serialization is passed to com.b.a.h.a with this object as message and
 * schema.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.QuadIntRecord;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * User info reply: the owner under tag 10 and the profile record under 20.
 */
public final class UserInfoMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder owner;

  private QuadIntRecord profile;

  @Override
  public final String a() {
    return UserInfoMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    UserInfoMessage message = (UserInfoMessage)object;
    // A tag is fetched before every round, and the loop leaves only when that tag is 0.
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
        // The current profile and QuadIntRecord's schema go into the read, and the result is
        // stored as the profile.
        message.profile = input.a(message.profile, QuadIntRecord.getSchema());
        break;
      default:
        // Tags other than 10 and 20 are given back to input along with this schema rather than
        // ending the read.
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
    UserInfoMessage message = (UserInfoMessage)object;
    if (message.owner != null)
      output.a(10, message.owner, ListHolder.getSerializer(), false);
    // A missing profile is simply not written, so the field count on the wire matches the set
    // fields.
    if (message.profile != null)
      output.a(20, message.profile, QuadIntRecord.getSchema(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // No field is required, so the check passes for every instance.
    return true;
  }

  static final UserInfoMessage DEFAULT_INSTANCE = new UserInfoMessage();

  @Override
  public final Object b()
  {
    return new UserInfoMessage();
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

  public final QuadIntRecord getProfile()
  {
    // Without a profile, every call builds a new QuadIntRecord. Values set on it are not kept by
    // the message.
    return this.profile == null ? new QuadIntRecord() : this.profile;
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
