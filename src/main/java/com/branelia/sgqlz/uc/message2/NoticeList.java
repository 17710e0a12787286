/*
 * Keeps a list of NoticeMessage entries and converts it to and from a tagged stream. On input,
 * each tag 10 appends one new element, tag 0 ends reading and other tags are returned to the
 * input. On output, every non-null element is written under tag 10 in list order. getCount and
 * getNotices both treat a null list as empty.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated NoticeMessage (tag 10).
 */
public final class NoticeList implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final NoticeList INSTANCE = new NoticeList();

  /**
   * Created by the first tag 10, so a message with no notices leaves it null.
   */
  private java.util.List notices;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.NoticeList.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    NoticeList _owner = (NoticeList) _me;
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // The null check keeps earlier entries, so tags 10, 10, 10, 0 leave the list with three
        // notices.
        if (_owner.notices == null)
          _owner.notices = new java.util.ArrayList();
        _owner.notices.add(
            (NoticeMessage) _input.a(null,
                NoticeMessage.schema()));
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
    NoticeList _owner = (NoticeList) _me;
    if (_owner.notices != null)
      for (java.util.Iterator _i = _owner.notices.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        // Because nulls are skipped, getCount can exceed the number of entries written: a count of
        // 3 with one null writes 2.
        if (_next != null)
          _output.a(10, (NoticeMessage) _next,
              NoticeMessage.schema(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new NoticeList();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  public final java.util.List getNotices() {
    return notices == null ? new java.util.ArrayList() : notices;
  }

  /**
   * Counts without allocating, unlike getNotices, which makes a new list when the field is null;
   * null elements are counted too.
   */
  public final int getCount() {
    return notices == null ? 0 : notices.size();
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
