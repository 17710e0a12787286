/*
 * Holds an optional SingleInfo under tag 20 and moves it to and from a tagged stream. The read
 * loop stores the input's result for each tag 20, returns every other nonzero tag to the input and
 * stops at 0. The write method emits tag 20 only when upgrade is set. hasUpgrade tells an absent
 * field apart from the default that getUpgrade supplies.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a single SingleInfo (tag 20).
 */
public final class BuildingUpgradeHolder implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final BuildingUpgradeHolder INSTANCE = new BuildingUpgradeHolder();

  private SingleInfo upgrade;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.BuildingUpgradeHolder.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    BuildingUpgradeHolder _owner = (BuildingUpgradeHolder) _me;
    // Tag 10 is not a case here, so it goes to the default branch like any unknown tag.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 20:
        _owner.upgrade =
            _input
                .a(_owner.upgrade, SingleInfo.descriptor());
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
    BuildingUpgradeHolder _owner = (BuildingUpgradeHolder) _me;
    // Nothing is written when upgrade is null, so the output then holds no fields.
    if (_owner.upgrade != null)
      _output.a(20, _owner.upgrade,
          SingleInfo.descriptor(), false);
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new BuildingUpgradeHolder();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * Needed because getUpgrade never returns null, so through it an absent upgrade and a default
   * SingleInfo look alike.
   */
  public final boolean hasUpgrade() {
    return upgrade != null;
  }

  public final SingleInfo getUpgrade() {
    return upgrade == null ? new SingleInfo() : upgrade;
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
