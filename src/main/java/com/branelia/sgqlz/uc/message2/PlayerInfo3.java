/*
 * Describes a player through a long uid, six integer stats (level, exp, gold, power, vip, rank),
 * two lists of TimedReward records (items and heroes) and a long serverTime, each nullable.
 * Deserialization loops over tags, mapping 10 through 70 to the scalar fields, appending each tag
 * 71 to items and each 72 to heroes, and storing tag 80 as serverTime. Serialization writes the
 * non-null fields back in the same ascending tag order. Unlike the setter-based messages here,
 * this class exposes getters that substitute 0 or an empty list for unset fields, has-methods for
 * the two lists, and a public static schema() returning the shared DEFAULT.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerInfo3 implements com.b.a.o, com.b.a.v, Externalizable {
 /**
  * Returns the same DEFAULT object as c(), giving other code a static way to reach it without an
  * instance. An outside call first triggers class initialization, so DEFAULT is already assigned
  * when this runs.
  */
 public static com.b.a.v schema() {
  return DEFAULT;
 }
 static final PlayerInfo3 DEFAULT = new PlayerInfo3();

 private Long uid;
 private Integer level;
 private Integer exp;
 private Integer gold;
 private Integer power;
 private Integer vip;
 private Integer rank;
 private List<TimedReward> items;
 private List<TimedReward> heroes;
 private Long serverTime;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.PlayerInfo3";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  PlayerInfo3 $me = (PlayerInfo3) $value;
  // Ends when the input returns tag 0. Unmatched tags go to the input's two-argument a call, and a
  // repeated scalar tag keeps its last value.
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.uid = Long.valueOf($input.c());
    break;
   case 20:
    $me.level = Integer.valueOf($input.g());
    break;
   case 30:
    $me.exp = Integer.valueOf($input.g());
    break;
   case 40:
    $me.gold = Integer.valueOf($input.g());
    break;
   case 50:
    $me.power = Integer.valueOf($input.g());
    break;
   case 60:
    $me.vip = Integer.valueOf($input.g());
    break;
   case 70:
    $me.rank = Integer.valueOf($input.g());
    break;
   // Tags 71 and 72 both decode TimedReward values with the same TimedReward.schema() argument, so
   // only the tag number decides whether a record lands in items or heroes.
   case 71:
    // Each list stays null until its first element arrives, which is what hasItems and hasHeroes
    // report.
    if ($me.items == null) {
     $me.items = new ArrayList<TimedReward>();
    }
    $me.items.add((TimedReward) $input.a(null,
      TimedReward.schema()));
    break;
   case 72:
    if ($me.heroes == null) {
     $me.heroes = new ArrayList<TimedReward>();
    }
    $me.heroes.add((TimedReward) $input.a(null,
      TimedReward.schema()));
    break;
   case 80:
    $me.serverTime = Long.valueOf($input.c());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  PlayerInfo3 $me = (PlayerInfo3) $value;
  if ($me.uid != null) {
   $output.b(10, $me.uid.longValue(), false);
  }
  if ($me.level != null) {
   $output.c(20, $me.level.intValue(), false);
  }
  if ($me.exp != null) {
   $output.c(30, $me.exp.intValue(), false);
  }
  if ($me.gold != null) {
   $output.c(40, $me.gold.intValue(), false);
  }
  if ($me.power != null) {
   $output.c(50, $me.power.intValue(), false);
  }
  if ($me.vip != null) {
   $output.c(60, $me.vip.intValue(), false);
  }
  if ($me.rank != null) {
   $output.c(70, $me.rank.intValue(), false);
  }
  // Null entries in items or heroes are skipped, so items of [r1, null, r2] go out as two tag-71
  // records.
  if ($me.items != null) {
   for (Iterator<TimedReward> it = $me.items.iterator(); it
     .hasNext();) {
    TimedReward items = it.next();
    if (items != null) {
     $output.a(71, items, TimedReward.schema(),
       true);
    }
   }
  }
  if ($me.heroes != null) {
   for (Iterator<TimedReward> it = $me.heroes.iterator(); it
     .hasNext();) {
    TimedReward heroes = it.next();
    if (heroes != null) {
     $output.a(72, heroes, TimedReward.schema(),
       true);
    }
   }
  }
  if ($me.serverTime != null) {
   $output.b(80, $me.serverTime.longValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new PlayerInfo3();
 }

 public final com.b.a.v c() {
  return DEFAULT;
 }

 public final void readExternal(ObjectInput $input) throws IOException {
  com.b.a.h.a($input, this, this);
 }

 public final void writeExternal(ObjectOutput $output)
   throws IOException {
  com.b.a.h.a($output, this, this);
 }

 /**
  * Returns 0L when uid was never set or read, so this getter cannot tell an unset uid from a real
  * 0; the integer getters below behave the same way with 0.
  */
 public final Long getUid() {
  return uid == null ? 0L : uid.longValue();
 }

 public final Integer getLevel() {
  return level == null ? 0 : level.intValue();
 }

 public final Integer getExp() {
  return exp == null ? 0 : exp.intValue();
 }

 public final Integer getGold() {
  return gold == null ? 0 : gold.intValue();
 }

 public final Integer getPower() {
  return power == null ? 0 : power.intValue();
 }

 public final Integer getVip() {
  return vip == null ? 0 : vip.intValue();
 }

 public final Integer getRank() {
  return rank == null ? 0 : rank.intValue();
 }

 /**
  * Reports whether the list exists at all, which getItems hides by substituting an empty list.
  */
 public final boolean hasItems() {
  return items != null;
 }

 /**
  * When items is null, each call returns a new empty ArrayList that is not stored, so adding to it
  * leaves this message unchanged. When items is set, the stored list itself is returned, and
  * changes to it do affect the message.
  */
 public final List<TimedReward> getItems() {
  return items == null ? new ArrayList<TimedReward>() : items;
 }

 public final boolean hasHeroes() {
  return heroes != null;
 }

 /**
  * Same rule as getItems: a detached empty list when heroes is null, otherwise the stored list.
  */
 public final List<TimedReward> getHeroes() {
  return heroes == null ? new ArrayList<TimedReward>() : heroes;
 }

 /**
  * Unset serverTime reads as 0L.
  */
 public final Long getServerTime() {
  return serverTime == null ? 0L : serverTime.longValue();
 }

}
