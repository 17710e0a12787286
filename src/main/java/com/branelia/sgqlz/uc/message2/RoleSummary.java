/*
 * Holds a role record of eleven optional fields: three strings and eight integers. The read loop
 * maps each known field number to one field and hands every other number to input.a. The write
 * method emits the non-null fields in the same ascending order. Numbers between the listed ones,
 * such as 80 or 110, are not stored. Java serialization in both directions goes through h.a.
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
 * Role record whose fields start at number 20 and include 140 for icon; server id, score and rank
 * follow at 150 to 170. Any field may be null and is then left out.
 */
public final class RoleSummary
  implements o, v, Externalizable
{
  /**
   * Shared instance returned by getDefaultInstance and c(); all eleven fields stay null on it
   * unless its setters are called.
   */
  static final RoleSummary INSTANCE = new RoleSummary();
  private String icon;
  private Integer level;
  private String nickname;
  private Integer power;
  private Integer rank;
  private Integer roleId;
  private String roleName;
  private Integer score;
  private Integer serverId;
  private Integer vip;
  private Integer vipLevel;

  public static v getDefaultInstance()
  {
    return INSTANCE;
  }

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
        // If a number repeats, the later value replaces the earlier one for every field here.
        message.roleId = input.g();
        break;
      // roleName, nickname and icon are strings read with input.i(); the other fields are integers
      // read with g().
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
      case 70:
        message.vipLevel = input.g();
        break;
      case 100:
        message.nickname = input.i();
        break;
      case 140:
        message.icon = input.i();
        break;
      case 150:
        message.serverId = input.g();
        break;
      case 160:
        message.score = input.g();
        break;
      case 170:
        message.rank = input.g();
        break;
      default:
        // This branch also takes the gaps in the numbering, for example 80, 90, 110, 120 and 130.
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

  /**
   * An unset role id reads as 0.
   */
  public final Integer getRoleId()
  {
    return roleId == null ? 0 : roleId;
  }

  public final Integer getLevel()
  {
    // Unlike getRoleId, this returns the field unchanged, so an unset level comes back as null.
    return level;
  }

  /**
   * Only icon, level, power, roleId, roleName and vip have setters. Nickname, vipLevel, serverId,
   * score and rank can be filled only by the read loop.
   */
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

  @Override
  public final void a(p output, Object source)
    throws IOException
  {
    RoleSummary message = (RoleSummary)source;
    // Fields are written in the same ascending order the read switch lists them in, and null ones
    // are skipped.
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
    if (message.vipLevel != null)
      output.c(70, message.vipLevel, false);
    // The string fields nickname, roleName and icon go through output.a, while the integer fields
    // use output.c.
    if (message.nickname != null)
      output.a(100, message.nickname, false);
    if (message.icon != null)
      output.a(140, message.icon, false);
    if (message.serverId != null)
      output.c(150, message.serverId, false);
    if (message.score != null)
      output.c(160, message.score, false);
    if (message.rank != null)
      output.c(170, message.rank, false);
  }
}
