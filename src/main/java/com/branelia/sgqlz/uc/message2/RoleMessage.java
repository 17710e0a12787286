/*
 * Carries a required roleId plus an optional NameValue detail and an optional RoleDetailMessage
 * summary, and acts as its own read/write logic through INSTANCE. Unlike the sibling messages,
 * roleId must be set: the check method returns false without it and writing throws z. Reading
 * fills roleId from 10, detail from 30 and summary from 50, stopping at 0.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import com.b.a.z;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RoleMessage implements o, v, Externalizable
{
  static final RoleMessage INSTANCE = new RoleMessage();
  private Integer roleId;
  private NameValue detail;
  private RoleDetailMessage summary;

  public static v getInstance()
  {
    return INSTANCE;
  }

  public final String a()
  {
    return RoleMessage.class.getName();
  }

  /**
   * The numbers 10, 30 and 50 set the three fields, the loop returns at 0, and any other number
   * goes to input.a(i, this). Reading itself does not check that roleId arrived; only a(Object)
   * and the write method do.
   */
  public final void a(l input, Object object)
    throws IOException
  {
    RoleMessage message = (RoleMessage)object;
    while (true)
    {
      int i = input.a(this);
      int j = 0x0 | i;
      switch (j)
      {
      default:
        input.a(i, this);
        break;
      case 50:
        message.summary = input.a(message.summary, RoleDetailMessage.getInstance());
        break;
      case 0:
        return;
      case 10:
        message.roleId = input.g();
        break;
      case 30:
        message.detail = input.a(message.detail, NameValue.getDefaultInstance());
      }
    }
  }

  public final void a(p output, Object object)
    throws IOException
  {
    RoleMessage message = (RoleMessage)object;
    // A missing roleId throws before any field is passed to output. Callers that write without
    // first checking a(Object) must be ready for z.
    if (message.roleId == null)
      throw new z(message);
    output.c(10, message.roleId, false);
    if (message.detail != null)
      output.a(30, message.detail, NameValue.getDefaultInstance(), false);
    if (message.summary != null)
      output.a(50, message.summary, RoleDetailMessage.getInstance(), false);
  }

  /**
   * Returns false only when roleId is null, because detail and summary may be absent.
   */
  public final boolean a(Object object)
  {
    return ((RoleMessage)object).roleId != null;
  }

  public final Object b()
  {
    return new RoleMessage();
  }

  public final v c()
  {
    return INSTANCE;
  }

  public final boolean hasDetail()
  {
    return this.detail != null;
  }

  /**
   * When detail is unset, this returns a new NameValue that is not stored, so hasDetail is the way
   * to tell an absent detail from an empty one.
   */
  public final NameValue getDetail()
  {
    if (this.detail == null)
      return new NameValue();
    return this.detail;
  }

  public final boolean hasSummary()
  {
    return this.summary != null;
  }

  public final RoleDetailMessage getSummary()
  {
    if (this.summary == null)
      return new RoleDetailMessage();
    return this.summary;
  }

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
