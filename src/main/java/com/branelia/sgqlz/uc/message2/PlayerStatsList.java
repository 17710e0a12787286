/*
 * Holds a list of PlayerStats that is read from and written to a tagged stream. Reading appends
 * one new entry for each tag 10, passes any other nonzero tag back to the input and returns at 0.
 * Writing emits the non-null entries under tag 10 in list order. Java serialization routes through
 * com.b.a.h, with this object given in both argument places.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated PlayerStats (tag 10).
 */
public final class PlayerStatsList implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final PlayerStatsList INSTANCE = new PlayerStatsList();

  /**
   * Null until the first tag 10 arrives.
   */
  private java.util.List players;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.PlayerStatsList.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    PlayerStatsList _owner = (PlayerStatsList) _me;
    // The breaks exit only the switch, so control leaves the loop only from case 0 or by an
    // exception.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        if (_owner.players == null)
          _owner.players = new java.util.ArrayList();
        // No existing value goes into the call, so repeated tag 10 entries become separate list
        // items.
        _owner.players.add(
            (PlayerStats) _input.a(null,
                PlayerStats.schema()));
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
    PlayerStatsList _owner = (PlayerStatsList) _me;
    if (_owner.players != null)
      for (java.util.Iterator _i = _owner.players.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        // Null elements write nothing.
        if (_next != null)
          _output.a(10, (PlayerStats) _next,
              PlayerStats.schema(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new PlayerStatsList();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * When players is null, changes to the empty list handed out here are lost.
   */
  public final java.util.List getPlayers() {
    return players == null ? new java.util.ArrayList() : players;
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
