/*
 * Moves a ListHolder (tag 10) and a QuadIntRecord (tag 20) between fields and a tagged stream.
 * Reading takes int tags from the input until 0 and stores the result for each known tag in its
 * field. Unknown tags go back to the input with this object. Writing emits each non-null field in
 * tag order. c() hands out the static INSTANCE, b() builds a fresh object each time, and Java
 * serialization delegates to com.b.a.h.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a ListHolder (tag 10) and a QuadIntRecord (tag 20).
 */
public final class BuildingQuadHolder implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final BuildingQuadHolder INSTANCE = new BuildingQuadHolder();

  private ListHolder base;

  private QuadIntRecord quad;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.BuildingQuadHolder.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    BuildingQuadHolder _owner = (BuildingQuadHolder) _me;
    // The first tag is taken before the loop, and each case takes the next one before its break,
    // so the switch always sees a fresh tag. For example, tags 20, 10, 0 fill quad, then base, and
    // return.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        _owner.base =
            _input.a(_owner.base,
                ListHolder.getSerializer());
        _tag = _input.a(this);
        break;

      case 20:
        _owner.quad =
            _input.a(_owner.quad,
                QuadIntRecord.getSchema());
        _tag = _input.a(this);
        break;

      // An unknown tag such as 30 is passed to the input with this object, then reading resumes.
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
    BuildingQuadHolder _owner = (BuildingQuadHolder) _me;
    if (_owner.base != null)
      _output.a(10, _owner.base,
          ListHolder.getSerializer(), false);
    // A null quad is simply not written, and nothing marks its absence.
    if (_owner.quad != null)
      _output.a(20, _owner.quad,
          QuadIntRecord.getSchema(), false);
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new BuildingQuadHolder();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  public final ListHolder getBase() {
    return base == null ? new ListHolder() : base;
  }

  /**
   * The default returned for a null quad is new on each call and is never stored in quad.
   */
  public final QuadIntRecord getQuad() {
    return quad == null ? new QuadIntRecord() : quad;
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
