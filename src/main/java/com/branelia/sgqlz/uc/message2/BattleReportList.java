/*
 * Holds a list of BattleReport2 messages and moves it to and from a tagged stream. The read method
 * loops over int tags taken from a com.b.a.l. Each tag 10 appends one element, and any other
 * nonzero tag goes back to that input. The write method emits each non-null element under tag 10.
 * readExternal and writeExternal route Java serialization through com.b.a.h, with this object in
 * both argument places.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated BattleReport2 (tag 10).
 */
public final class BattleReportList implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final BattleReportList INSTANCE = new BattleReportList();

  /**
   * Stays null until the first tag 10 is read; getReports substitutes a fresh list while it is
   * null.
   */
  private java.util.List reports;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.BattleReportList.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    BattleReportList _owner = (BattleReportList) _me;
    // The breaks below leave only the switch, so the loop ends only when a tag of 0 comes back or
    // a call throws. For example, tags 10, 10, 0 add two reports and then return.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        if (_owner.reports == null)
          _owner.reports = new java.util.ArrayList();
        // Null is passed in place of an existing value, so nothing from earlier reports goes in,
        // and each tag 10 adds exactly one new list entry.
        _owner.reports.add(
            (BattleReport2) _input.a(null,
                BattleReport2.schema()));
        _tag = _input.a(this);
        break;

      default:
        // Tags other than 0 and 10, such as 15, go back to the input together with this object,
        // and reading goes on.
        _input.a(_tag, this);
        _tag = _input.a(this);
        break;

      }
  }

  @Override
  public final void a(
      com.b.a.p _output, Object _me)
      throws IOException {
    BattleReportList _owner = (BattleReportList) _me;
    if (_owner.reports != null)
      for (java.util.Iterator _i = _owner.reports.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        // Null entries are skipped, so a list of three with one null writes two tag-10 entries.
        if (_next != null)
          _output.a(10, (BattleReport2) _next,
              BattleReport2.schema(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new BattleReportList();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * An empty list returned for a null field is not stored, so adding to it does not change what
   * gets written.
   */
  public final java.util.List getReports() {
    return reports == null ? new java.util.ArrayList() : reports;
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
