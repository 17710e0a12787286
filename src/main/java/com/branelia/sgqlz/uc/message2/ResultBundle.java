/*
 * Carries four lists in one message: TeamInfo at tag 10, WrapperInfo at 20, RankSummary at 30 and
 * RewardBatch at 40. The read method loops over int tags from the input and appends one new
 * element to the matching list, creating that list on first use. It ends at tag 0 and sends other
 * tags back to the input. The write method emits the lists in turn, all of tag 10 and then 20, 30
 * and 40, skipping null lists and null entries. The getters return a new empty list for any list
 * never filled.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with four repeated fields (tags 10, 20, 30 and 40).
 */
public final class ResultBundle implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final ResultBundle INSTANCE = new ResultBundle();

  /**
   * Each list stays null until its tag is first read.
   */
  private java.util.List teams;

  private java.util.List levels;

  private java.util.List summaries;

  private java.util.List rewards;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.ResultBundle.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    ResultBundle _owner = (ResultBundle) _me;
    // Tags may interleave: 10, 20, 10, 0 gives two teams and one level, with the order inside each
    // list kept. The loop ends only at tag 0 or on an exception.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        // Each list has its own null check, so filling one leaves the others null.
        if (_owner.teams == null)
          _owner.teams = new java.util.ArrayList();
        _owner.teams.add(
            (TeamInfo) _input.a(null,
                TeamInfo.schema()));
        _tag = _input.a(this);
        break;

      case 20:
        if (_owner.levels == null)
          _owner.levels = new java.util.ArrayList();
        // Elements of levels are WrapperInfo, read with WrapperInfo.descriptor(), which is the
        // same helper used for them when writing.
        _owner.levels.add(
            (WrapperInfo) _input.a(null,
                WrapperInfo.descriptor()));
        _tag = _input.a(this);
        break;

      case 30:
        if (_owner.summaries == null)
          _owner.summaries = new java.util.ArrayList();
        _owner.summaries.add(
            (RankSummary) _input.a(null,
                RankSummary.getInstance()));
        _tag = _input.a(this);
        break;

      case 40:
        if (_owner.rewards == null)
          _owner.rewards = new java.util.ArrayList();
        _owner.rewards.add(
            (RewardBatch) _input.a(null,
                RewardBatch.getDefaultInstance()));
        _tag = _input.a(this);
        break;

      // An unknown tag such as 50 is passed to the input with this object, and reading goes on.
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
    ResultBundle _owner = (ResultBundle) _me;
    // Lists are written whole, one after another, so interleaved input such as 10, 20, 10 comes
    // out as 10, 10, 20.
    if (_owner.teams != null)
      for (java.util.Iterator _i = _owner.teams.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(10, (TeamInfo) _next,
              TeamInfo.schema(), true);
      }
    if (_owner.levels != null)
      for (java.util.Iterator _i = _owner.levels.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(20, (WrapperInfo) _next,
              WrapperInfo.descriptor(), true);
      }
    if (_owner.summaries != null)
      for (java.util.Iterator _i = _owner.summaries.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(30, (RankSummary) _next,
              RankSummary.getInstance(), true);
      }
    if (_owner.rewards != null)
      for (java.util.Iterator _i = _owner.rewards.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        // Null rewards are skipped, just like nulls in the other lists.
        if (_next != null)
          _output.a(40, (RewardBatch) _next,
              RewardBatch.getDefaultInstance(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new ResultBundle();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * A returned empty list is not kept, so adding to it while teams is null leaves the bundle
   * unchanged.
   */
  public final java.util.List getTeams() {
    return teams == null ? new java.util.ArrayList() : teams;
  }

  public final java.util.List getLevels() {
    return levels == null ? new java.util.ArrayList() : levels;
  }

  public final java.util.List getSummaries() {
    return summaries == null ? new java.util.ArrayList() : summaries;
  }

  public final java.util.List getRewards() {
    return rewards == null ? new java.util.ArrayList() : rewards;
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
