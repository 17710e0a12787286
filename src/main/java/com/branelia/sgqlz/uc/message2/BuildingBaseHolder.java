/*
 * Wraps one ListHolder under tag 10 and reads and writes it through a com.b.a.l input and a
 * com.b.a.p output. Reading loops until a tag of 0 and replaces base with what the input returns
 * for each tag 10. Other tags are passed back to the input. Writing emits base only when it is
 * set, and Java serialization goes through com.b.a.h in both directions.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a single ListHolder (tag 10).
 */
public final class BuildingBaseHolder implements com.b.a.o, com.b.a.v,
    Externalizable {

  /**
   * c() returns this shared instance, while b() makes a new one on each call.
   */
  static final BuildingBaseHolder INSTANCE = new BuildingBaseHolder();

  private ListHolder base;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.BuildingBaseHolder.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    BuildingBaseHolder _owner = (BuildingBaseHolder) _me;
    // Each break leaves only the switch, so the loop runs until tag 0 or an exception, and the
    // next tag is fetched at the end of every case.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // The current base goes in and the returned value replaces it, so with a repeated tag 10
        // only the last result stays stored.
        _owner.base =
            _input.a(_owner.base,
                ListHolder.getSerializer());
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
    BuildingBaseHolder _owner = (BuildingBaseHolder) _me;
    // A null base writes no tag-10 field at all.
    if (_owner.base != null)
      _output.a(10, _owner.base,
          ListHolder.getSerializer(), false);
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new BuildingBaseHolder();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  public final ListHolder getBase() {
    // A missing base gives a new, unstored ListHolder on each call, so changes to it are
    // lost.
    return base == null ? new ListHolder() : base;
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
