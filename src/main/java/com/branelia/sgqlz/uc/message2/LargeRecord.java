/*
 * Carries a required Integer code plus seventeen optional parts: a PairInfo2 at number 10 and
 * sixteen nested messages at 30 to 90 and 130 to 220. The read routine takes field numbers one at
 * a time and assigns each to its field until it gets 0. The write routine emits base, checks code,
 * then emits each non-null nested field in ascending number order. Each nested field is read and
 * written with the same v object obtained from its type, though the accessor name differs from
 * type to type.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import com.b.a.z;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The getters never return null, so the has methods are the only check for whether a nested field
 * was present.
 */
public final class LargeRecord implements o, v, Externalizable {
  private PairInfo2 base;
  private Integer code;
  private PlayerInfoMessage first;
  private ItemMessage second;
  private SummaryListMessage third;
  private CardList fourth;
  private DataBundleMessage fifth;
  private ItemListMessage sixth;
  private EnMessage seventh;
  private TeamRoster eighth;
  private InfoEntriesMessage ninth;
  private EjMessage tenth;
  private RankList eleventh;
  private TaskReward twelfth;
  private BattleMessage thirteenth;
  private ItemListMessage2 fourteenth;
  /**
   * fifteenth and sixteenth share the type ListResult but are separate fields, under numbers 210
   * and 220.
   */
  private ListResult fifteenth;
  private ListResult sixteenth;

  static final LargeRecord INSTANCE = new LargeRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final PairInfo2 getBase() {
    // A fresh PairInfo2 is returned when base is null and is not stored, so changes to it do not
    // reach the record.
    return base == null ? new PairInfo2(): base;
  }

  public final Integer getCode() {
    // An unset code and a stored 0 both come back as 0; a(Object) distinguishes them.
    return code == null ? 0 : code;
  }

  public final boolean hasFirst() {
    return first != null;
  }

  public final PlayerInfoMessage getFirst() {
    // Like the other nested getters, this builds a new PlayerInfoMessage on each call while first
    // is null, so two calls give two different objects.
    return first == null ? new PlayerInfoMessage(): first;
  }

  public final boolean hasSecond() {
    return second != null;
  }

  public final ItemMessage getSecond() {
    return second == null ? new ItemMessage(): second;
  }

  public final boolean hasThird() {
    return third != null;
  }

  public final SummaryListMessage getThird() {
    return third == null ? new SummaryListMessage(): third;
  }

  public final boolean hasFourth() {
    return fourth != null;
  }

  public final CardList getFourth() {
    return fourth == null ? new CardList(): fourth;
  }

  public final boolean hasFifth() {
    return fifth != null;
  }

  public final DataBundleMessage getFifth() {
    return fifth == null ? new DataBundleMessage(): fifth;
  }

  public final boolean hasSixth() {
    return sixth != null;
  }

  public final ItemListMessage getSixth() {
    return sixth == null ? new ItemListMessage(): sixth;
  }

  public final boolean hasSeventh() {
    return seventh != null;
  }

  public final EnMessage getSeventh() {
    return seventh == null ? new EnMessage(): seventh;
  }

  public final boolean hasEighth() {
    return eighth != null;
  }

  public final TeamRoster getEighth() {
    return eighth == null ? new TeamRoster(): eighth;
  }

  public final boolean hasNinth() {
    return ninth != null;
  }

  public final InfoEntriesMessage getNinth() {
    return ninth == null ? new InfoEntriesMessage(): ninth;
  }

  public final boolean hasTenth() {
    return tenth != null;
  }

  public final EjMessage getTenth() {
    return tenth == null ? new EjMessage(): tenth;
  }

  public final boolean hasEleventh() {
    return eleventh != null;
  }

  public final RankList getEleventh() {
    return eleventh == null ? new RankList(): eleventh;
  }

  public final boolean hasTwelfth() {
    return twelfth != null;
  }

  public final TaskReward getTwelfth() {
    return twelfth == null ? new TaskReward(): twelfth;
  }

  public final boolean hasThirteenth() {
    return thirteenth != null;
  }

  public final BattleMessage getThirteenth() {
    return thirteenth == null ? new BattleMessage(): thirteenth;
  }

  public final boolean hasFourteenth() {
    return fourteenth != null;
  }

  public final ItemListMessage2 getFourteenth() {
    return fourteenth == null ? new ItemListMessage2(): fourteenth;
  }

  public final boolean hasFifteenth() {
    return fifteenth != null;
  }

  public final ListResult getFifteenth() {
    return fifteenth == null ? new ListResult(): fifteenth;
  }

  public final boolean hasSixteenth() {
    return sixteenth != null;
  }

  public final ListResult getSixteenth() {
    return sixteenth == null ? new ListResult(): sixteenth;
  }

  @Override
  public final void readExternal(ObjectInput objectinput)
      throws IOException {
    h.a(objectinput, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput objectoutput)
      throws IOException {
    h.a(objectoutput, this, this);
  }

  @Override
  public final String a() {
    return LargeRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // The cast fails for any other type, and the target may be a different record from this.
    LargeRecord __result = (LargeRecord) message;

    // Each loop pass reads the next field number. A repeated number runs its case again with the
    // value already held.
    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
        // The held value, possibly null, goes in with the type's v object, and the returned object
        // replaces the field.
        __result.base = ___input.a(__result.base, PairInfo2.schema());
        break;
      case 20:
        __result.code = ___input.g();
        break;
      case 30:
        __result.first = ___input.a(__result.first, PlayerInfoMessage.getInstance());
        break;
      case 40:
        __result.second = ___input.a(__result.second, ItemMessage.schema());
        break;
      case 50:
        __result.third = ___input.a(__result.third, SummaryListMessage.schema());
        break;
      case 60:
        __result.fourth = ___input.a(__result.fourth, CardList.getDefaultInstance());
        break;
      case 70:
        __result.fifth = ___input.a(__result.fifth, DataBundleMessage.getDefaultInstance());
        break;
      case 80:
        __result.sixth = ___input.a(__result.sixth, ItemListMessage.getInstance());
        break;
      case 90:
        __result.seventh = ___input.a(__result.seventh, EnMessage.schema());
        break;
      // Numbers jump from 90 to 130 and from 140 to 160, so numbers in between, such as 100 or
      // 150, have no case and reach the default branch.
      case 130:
        __result.eighth = ___input.a(__result.eighth, TeamRoster.getSerializer());
        break;
      case 140:
        __result.ninth = ___input.a(__result.ninth, InfoEntriesMessage.getSchema());
        break;
      case 160:
        __result.tenth = ___input.a(__result.tenth, EjMessage.schema());
        break;
      case 170:
        __result.eleventh = ___input.a(__result.eleventh, RankList.descriptor());
        break;
      case 180:
        __result.twelfth = ___input.a(__result.twelfth, TaskReward.getDescriptor());
        break;
      case 190:
        __result.thirteenth = ___input.a(__result.thirteenth, BattleMessage.schema());
        break;
      case 200:
        __result.fourteenth = ___input.a(__result.fourteenth, ItemListMessage2.schema());
        break;
      case 210:
        __result.fifteenth = ___input.a(__result.fifteenth, ListResult.schema());
        break;
      case 220:
        // Same type as fifteenth but under its own number, so the two never overwrite each other.
        __result.sixteenth = ___input.a(__result.sixteenth, ListResult.schema());
        break;
      default:
        // unknown field
        ___input.a(___number, this);
      }

      ___number = ___input.a(this);
    }
  }

  @Override
  public final void a(p ___output, Object message) throws IOException {
    LargeRecord m = (LargeRecord) message;

    if (m.base != null) {
      // base goes out before the code check, so it can be written even when the check then fails.
      ___output.a(10, m.base, PairInfo2.schema(), false);
    }

    // the code is a required field
    if (m.code != null) {
      ___output.c(20, m.code, false);
    } else {
      // Example: with base and first set and code null, field 10 reaches the output, z is thrown
      // here, and field 30 is never written.
      throw new z(m);
    }

    if (m.first != null) {
      ___output.a(30, m.first, PlayerInfoMessage.getInstance(), false);
    }

    if (m.second != null) {
      ___output.a(40, m.second, ItemMessage.schema(), false);
    }

    if (m.third != null) {
      ___output.a(50, m.third, SummaryListMessage.schema(), false);
    }

    if (m.fourth != null) {
      ___output.a(60, m.fourth, CardList.getDefaultInstance(), false);
    }

    if (m.fifth != null) {
      ___output.a(70, m.fifth, DataBundleMessage.getDefaultInstance(), false);
    }

    if (m.sixth != null) {
      ___output.a(80, m.sixth, ItemListMessage.getInstance(), false);
    }

    if (m.seventh != null) {
      ___output.a(90, m.seventh, EnMessage.schema(), false);
    }

    if (m.eighth != null) {
      // Each field must use the same v accessor on both sides; changing TeamRoster.getSerializer()
      // in only one routine would read and write field 130 with different v objects.
      ___output.a(130, m.eighth, TeamRoster.getSerializer(), false);
    }

    if (m.ninth != null) {
      ___output.a(140, m.ninth, InfoEntriesMessage.getSchema(), false);
    }

    if (m.tenth != null) {
      ___output.a(160, m.tenth, EjMessage.schema(), false);
    }

    if (m.eleventh != null) {
      ___output.a(170, m.eleventh, RankList.descriptor(), false);
    }

    if (m.twelfth != null) {
      ___output.a(180, m.twelfth, TaskReward.getDescriptor(), false);
    }

    if (m.thirteenth != null) {
      ___output.a(190, m.thirteenth, BattleMessage.schema(), false);
    }

    if (m.fourteenth != null) {
      ___output.a(200, m.fourteenth, ItemListMessage2.schema(), false);
    }

    if (m.fifteenth != null) {
      ___output.a(210, m.fifteenth, ListResult.schema(), false);
    }

    if (m.sixteenth != null) {
      // The last field written is 220, matching the highest read case.
      ___output.a(220, m.sixteenth, ListResult.schema(), false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // Only code decides completeness; all sixteen nested fields and base may be null.
    return ((LargeRecord) message).code != null;
  }

  @Override
  public final Object b() {
    // A new record has every field null, so it fails the code check until code is read in.
    return new LargeRecord();
  }

  @Override
  public final v c() {
    // Returns the shared INSTANCE, the same object that getSchema hands out.
    return INSTANCE;
  }
}
