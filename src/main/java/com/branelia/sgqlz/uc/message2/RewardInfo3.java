/*
 * Holds a long time (tag 10) and two integers, count (tag 20) and level (tag 30), each nullable so
 * that unset stays distinct from zero. Reading loops over tags until the input returns 0,
 * assigning known tags and passing others to the input's two-argument a call. Writing emits only
 * non-null fields in ascending tag order. readExternal and writeExternal delegate to com.b.a.h.a
 * with this instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RewardInfo3 implements com.b.a.o, com.b.a.v, Externalizable {
 static final RewardInfo3 DEFAULT = new RewardInfo3();

 private Long time;
 private Integer count;
 private Integer level;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.RewardInfo3";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  RewardInfo3 $me = (RewardInfo3) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    // Time uses the long-typed calls, c on input and b on output, while count and level use the
    // integer ones.
    $me.time = Long.valueOf($input.c());
    break;
   case 20:
    $me.count = Integer.valueOf($input.g());
    break;
   case 30:
    $me.level = Integer.valueOf($input.g());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  RewardInfo3 $me = (RewardInfo3) $value;
  // A null field is omitted: setCount(3) alone yields a single tag-20 field, and time and level
  // read back as null.
  if ($me.time != null) {
   $output.b(10, $me.time.longValue(), false);
  }
  if ($me.count != null) {
   $output.c(20, $me.count.intValue(), false);
  }
  if ($me.level != null) {
   $output.c(30, $me.level.intValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 /**
  * Returns a new empty instance on each call. c() returns the one shared DEFAULT instead.
  */
 public final Object b() {
  return new RewardInfo3();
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

 public final RewardInfo3 setTime(Long time) {
  this.time = time;
  return this;
 }

 public final RewardInfo3 setCount(Integer count) {
  this.count = count;
  return this;
 }

 public final RewardInfo3 setLevel(Integer level) {
  this.level = level;
  return this;
 }

}
