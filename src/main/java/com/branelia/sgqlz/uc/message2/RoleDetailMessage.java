/*
 * Flat role record of integer and string fields under field numbers 10 to 190, with the static
 * INSTANCE that reads and writes them. Integers are read with input.g() and written with
 * output.c(). Strings are read with input.i() and written with output.a(number, value, false).
 * Reading loops until field number 0, and writing emits each non-null field in ascending number
 * order, so a field set to null by its setter disappears from the output. Getters replace null
 * with 0 or the empty string, and setters return this so calls can be chained.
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

public final class RoleDetailMessage implements o, v, Externalizable
{
  static final RoleDetailMessage INSTANCE = new RoleDetailMessage();

  public static v getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final String a()
  {
    return RoleDetailMessage.class.getName();
  }

  @Override
  public final void a(l input, Object obj) throws IOException
  {
    RoleDetailMessage localRole = (RoleDetailMessage)obj;
    // Numbers are sparse: 70, 80 and 110 to 130 are not handled and reach the default branch like
    // any other unknown number.
    int i = input.a(this);
    while (true)
    {
      switch (i)
      {
      default:
        // Unhandled numbers go back to input with this object, and the field values already read
        // are kept.
        input.a(i, this);
        break;
      case 0:
        return;
      case 10:
        localRole.roleId = input.g();
        break;
      case 20:
        localRole.roleName = input.i();
        break;
      // Repeated numbers overwrite: input 30, 30, 0 keeps the second level read.
      case 30:
        localRole.level = input.g();
        break;
      case 40:
        localRole.vip = input.g();
        break;
      case 50:
        localRole.power = input.g();
        break;
      case 60:
        localRole.gold = input.g();
        break;
      case 90:
        localRole.title = input.i();
        break;
      case 100:
        localRole.icon = input.i();
        break;
      case 140:
        localRole.guild = input.i();
        break;
      case 150:
        localRole.motto = input.i();
        break;
      case 160:
        localRole.flags = input.g();
        break;
      case 170:
        localRole.signature = input.i();
        break;
      case 180:
        localRole.note = input.i();
        break;
      case 190:
        localRole.status = input.g();
        break;
      }
      i = input.a(this);
    }
  }

  @Override
  public final void a(p output, Object obj) throws IOException
  {
    RoleDetailMessage localRole = (RoleDetailMessage)obj;
    // Each check and write pairs a field with the same number used when reading, so both switches
    // must change together when a field is added or renumbered.
    if (localRole.roleId != null)
      output.c(10, localRole.roleId, false);
    // An empty string is not null, so it is still written, while a null name is omitted.
    if (localRole.roleName != null)
      output.a(20, localRole.roleName, false);
    if (localRole.level != null)
      output.c(30, localRole.level, false);
    if (localRole.vip != null)
      output.c(40, localRole.vip, false);
    if (localRole.power != null)
      output.c(50, localRole.power, false);
    if (localRole.gold != null)
      output.c(60, localRole.gold, false);
    if (localRole.title != null)
      output.a(90, localRole.title, false);
    if (localRole.icon != null)
      output.a(100, localRole.icon, false);
    if (localRole.guild != null)
      output.a(140, localRole.guild, false);
    if (localRole.motto != null)
      output.a(150, localRole.motto, false);
    if (localRole.flags != null)
      output.c(160, localRole.flags, false);
    if (localRole.signature != null)
      output.a(170, localRole.signature, false);
    if (localRole.note != null)
      output.a(180, localRole.note, false);
    if (localRole.status != null)
      output.c(190, localRole.status, false);
  }

  @Override
  public final boolean a(Object obj)
  {
    return true;
  }

  @Override
  public final Object b()
  {
    return new RoleDetailMessage();
  }

  @Override
  public final v c()
  {
    return INSTANCE;
  }
  private Integer roleId;
  private String roleName;
  private Integer level;
  private Integer vip;
  private Integer power;
  private Integer gold;
  private String title;
  private String icon;
  private String guild;
  private String motto;
  private Integer flags;
  private String signature;
  private String note;
  private Integer status;

  public final Integer getRoleId() {
    // Returns 0 for an unset id, which a caller cannot tell apart from an id explicitly set to 0.
    return this.roleId == null ? Integer.valueOf(0) : this.roleId;
  }

  /**
   * Passing null clears the field, so the write path omits field 10 and the getter then returns 0.
   */
  public final RoleDetailMessage setRoleId(Integer roleId) {
    this.roleId = roleId;
    return this;
  }

  public final String getRoleName() {
    // Unset strings read back as the empty string, never null.
    return this.roleName == null ? "" : this.roleName;
  }

  public final RoleDetailMessage setRoleName(String roleName) {
    this.roleName = roleName;
    return this;
  }

  public final Integer getLevel() {
    return this.level == null ? Integer.valueOf(0) : this.level;
  }

  public final RoleDetailMessage setLevel(Integer level) {
    this.level = level;
    return this;
  }

  public final Integer getVip() {
    return this.vip == null ? Integer.valueOf(0) : this.vip;
  }

  public final RoleDetailMessage setVip(Integer vip) {
    this.vip = vip;
    return this;
  }

  public final Integer getPower() {
    return this.power == null ? Integer.valueOf(0) : this.power;
  }

  public final RoleDetailMessage setPower(Integer power) {
    this.power = power;
    return this;
  }

  public final Integer getGold() {
    return this.gold == null ? Integer.valueOf(0) : this.gold;
  }

  public final RoleDetailMessage setGold(Integer gold) {
    this.gold = gold;
    return this;
  }

  public final String getTitle() {
    return this.title == null ? "" : this.title;
  }

  public final RoleDetailMessage setTitle(String title) {
    this.title = title;
    return this;
  }

  public final String getIcon() {
    return this.icon == null ? "" : this.icon;
  }

  public final RoleDetailMessage setIcon(String icon) {
    this.icon = icon;
    return this;
  }

  public final String getGuild() {
    return this.guild == null ? "" : this.guild;
  }

  public final RoleDetailMessage setGuild(String guild) {
    this.guild = guild;
    return this;
  }

  public final String getNote() {
    return this.note == null ? "" : this.note;
  }

  /**
   * Returns this for chaining. For example, new RoleDetailMessage().setRoleId(7).setLevel(3)
   * writes fields 10 and 30 only.
   */
  public final RoleDetailMessage setNote(String note) {
    this.note = note;
    return this;
  }
  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException
  {
    h.a(out, this, this);
  }
}
