/*
 * Holds a list of RoleStats under tag 10 and one more RoleStats, leader, under tag 20. Both use
 * RoleStats.getDefaultInstance() when reading and writing, so only the tag separates a list entry
 * from the leader. Reading appends for tag 10, replaces leader with the input's result for tag 20,
 * returns other tags to the input and ends at 0. Writing emits all list entries before the leader.
 * Since the getters never return null, hasRoles and hasLeader report whether each field is set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated RoleStats (tag 10) and a single RoleStats (tag 20).
 */
public final class RoleStatsBundle implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final RoleStatsBundle INSTANCE = new RoleStatsBundle();

  private java.util.List roles;

  private RoleStats leader;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.RoleStatsBundle.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    RoleStatsBundle _owner = (RoleStatsBundle) _me;
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // A repeated tag 10 adds another role, whereas a repeated tag 20 replaces leader and keeps
        // only the last result.
        if (_owner.roles == null)
          _owner.roles = new java.util.ArrayList();
        _owner.roles.add(
            (RoleStats) _input.a(null,
                RoleStats.getDefaultInstance()));
        _tag = _input.a(this);
        break;

      case 20:
        _owner.leader =
            _input.a(_owner.leader,
                RoleStats.getDefaultInstance());
        _tag = _input.a(this);
        break;

      default:
        _input.a(_tag, this);
        _tag = _input.a(this);
        break;

      }
  }

  @Override
  public final void a(
      com.b.a.p _output, Object _me)
      throws IOException {
    RoleStatsBundle _owner = (RoleStatsBundle) _me;
    if (_owner.roles != null)
      for (java.util.Iterator _i = _owner.roles.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(10, (RoleStats) _next,
              RoleStats.getDefaultInstance(), true);
      }
    // Written after the whole list, so leader always follows the roles in the output.
    if (_owner.leader != null)
      _output.a(20, _owner.leader,
          RoleStats.getDefaultInstance(), false);
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new RoleStatsBundle();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * Stays false after getRoles, which never stores the empty list it returns; input with only tag
   * 20 entries also leaves this false.
   */
  public final boolean hasRoles() {
    return roles != null;
  }

  public final java.util.List getRoles() {
    return roles == null ? new java.util.ArrayList() : roles;
  }

  public final boolean hasLeader() {
    return leader != null;
  }

  public final RoleStats getLeader() {
    return leader == null ? new RoleStats() : leader;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out)
      throws IOException {
    com.b.a.h.a(out, this, this);
  }

}
