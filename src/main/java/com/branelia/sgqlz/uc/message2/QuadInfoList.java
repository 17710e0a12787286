/*
 * Wraps a list of QuadInfo messages carried under tag 10. The read method appends one element per
 * tag 10, hands other nonzero tags back to the input and stops at 0. The write method writes each
 * non-null element in order. c() returns the shared INSTANCE, and b() returns a new empty holder.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated QuadInfo (tag 10).
 */
public final class QuadInfoList implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final QuadInfoList INSTANCE = new QuadInfoList();

  private java.util.List quads;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.QuadInfoList.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    QuadInfoList _owner = (QuadInfoList) _me;
    // For example, tags 10, 7, 10, 0 give two quads, with tag 7 going through the default branch.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // The list is created at the first tag 10 and reused by later ones.
        if (_owner.quads == null)
          _owner.quads = new java.util.ArrayList();
        _owner.quads.add(
            (QuadInfo) _input.a(null,
                QuadInfo.schema()));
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
    QuadInfoList _owner = (QuadInfoList) _me;
    if (_owner.quads != null)
      for (java.util.Iterator _i = _owner.quads.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        // A null element is skipped rather than written.
        if (_next != null)
          _output.a(10, (QuadInfo) _next,
              QuadInfo.schema(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new QuadInfoList();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * No list is stored here, so the field stays null until reading adds an entry.
   */
  public final java.util.List getQuads() {
    return quads == null ? new java.util.ArrayList() : quads;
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
