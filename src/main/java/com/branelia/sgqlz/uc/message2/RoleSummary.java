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
 * Role record whose fields start at number 20 and include 140 for icon; any field may be null and
 * is then left out.
 */
public final class RoleSummary
  implements o, v, Externalizable
{
  static final RoleSummary INSTANCE = new RoleSummary();
  private String icon;
  private Integer level;
  private Integer power;
  private Integer roleId;
  private String roleName;
  private Integer vip;

  @Override
  public final String a()
  {
    return RoleSummary.class.getName();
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
    RoleSummary message = (RoleSummary)target;
    // field number 0 marks the end of the message
    for (int number = input.a(this); ; number = input.a(this))
    {
      switch (number)
      {
      case 0:
        return;
      case 20:
        message.roleId = input.g();
        break;
      // roleName and icon are strings read with input.i(); the other fields are integers read with
      // g().
      case 30:
        message.roleName = input.i();
        break;
      case 40:
        message.level = input.g();
        break;
      case 50:
        message.vip = input.g();
        break;
      case 60:
        message.power = input.g();
        break;
      case 140:
        message.icon = input.i();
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
    return new RoleSummary();
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final RoleSummary setIcon(String icon)
  {
    this.icon = icon;
    return this;
  }

  public final RoleSummary setLevel(Integer level)
  {
    this.level = level;
    return this;
  }

  public final RoleSummary setPower(Integer power)
  {
    this.power = power;
    return this;
  }

  public final RoleSummary setRoleId(Integer roleId)
  {
    this.roleId = roleId;
    return this;
  }

  public final RoleSummary setRoleName(String roleName)
  {
    this.roleName = roleName;
    return this;
  }

  public final RoleSummary setVip(Integer vip)
  {
    this.vip = vip;
    return this;
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  /**
   * Writes in field-number order and skips nulls; field numbers here must stay the same as in the
   * read switch.
   */
  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    RoleSummary message = (RoleSummary)source;
    if (message.roleId != null)
      output.c(20, message.roleId, false);
    if (message.roleName != null)
      output.a(30, message.roleName, false);
    if (message.level != null)
      output.c(40, message.level, false);
    if (message.vip != null)
      output.c(50, message.vip, false);
    if (message.power != null)
      output.c(60, message.power, false);
    if (message.icon != null)
      output.a(140, message.icon, false);
  }
}
