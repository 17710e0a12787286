/*
 * Groups four optional sub-messages: a PlayerInfo2 at tag 10, a ListHolder at 20, a TeamInfo2 at
 * 30 and a HeaderMessage at 40. The read method walks int tags from the input until 0. For each
 * known tag it passes the current field value and that field's helper object, then stores the
 * result, and it returns other tags to the input. The write method emits each set field in
 * ascending tag order. The getters never return null: for a null field they build a new default
 * object without storing it.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with four single fields (tags 10, 20, 30 and 40).
 */
public final class PlayerBundle implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final PlayerBundle INSTANCE = new PlayerBundle();

  private PlayerInfo2 player;

  private ListHolder base;

  private TeamInfo2 slot;

  private HeaderMessage stats;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.PlayerBundle.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    PlayerBundle _owner = (PlayerBundle) _me;
    // Input order is free, so tags 40, 10, 0 set stats and player and leave base and slot null.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // The same helper, PlayerInfo2.getDefaultInstance(), is used for this tag when writing
        // below, and likewise for each other field with its own helper.
        _owner.player =
            _input.a(_owner.player,
                PlayerInfo2.getDefaultInstance());
        _tag = _input.a(this);
        break;

      case 20:
        _owner.base =
            _input.a(_owner.base,
                ListHolder.getSerializer());
        _tag = _input.a(this);
        break;

      case 30:
        _owner.slot =
            _input.a(_owner.slot,
                TeamInfo2.descriptor());
        _tag = _input.a(this);
        break;

      case 40:
        _owner.stats =
            _input.a(_owner.stats,
                HeaderMessage.schema());
        _tag = _input.a(this);
        break;

      // Any other tag, such as 50, is handed back to the input with this object, and the loop
      // continues.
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
    PlayerBundle _owner = (PlayerBundle) _me;
    // Fields are written in the order 10, 20, 30, 40 and null ones are skipped, so a bundle with
    // only slot set writes a single tag-30 field.
    if (_owner.player != null)
      _output.a(10, _owner.player,
          PlayerInfo2.getDefaultInstance(), false);
    if (_owner.base != null)
      _output.a(20, _owner.base,
          ListHolder.getSerializer(), false);
    if (_owner.slot != null)
      _output.a(30, _owner.slot,
          TeamInfo2.descriptor(), false);
    if (_owner.stats != null)
      _output.a(40, _owner.stats,
          HeaderMessage.schema(), false);
  }

  /**
   * Returns true for any argument.
   */
  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new PlayerBundle();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * A null player gives a new PlayerInfo2 on each call, and changes to it do not reach this
   * bundle.
   */
  public final PlayerInfo2 getPlayer() {
    return player == null ? new PlayerInfo2() : player;
  }

  public final ListHolder getBase() {
    return base == null ? new ListHolder() : base;
  }

  public final TeamInfo2 getSlot() {
    return slot == null ? new TeamInfo2() : slot;
  }

  public final HeaderMessage getStats() {
    return stats == null ? new HeaderMessage() : stats;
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
