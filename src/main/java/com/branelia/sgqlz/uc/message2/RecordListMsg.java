/*
 * Carries an integer mode under tag 10 and a repeated list of TimedReward records under tag 20.
 * Reading sets mode from tag 10 and appends each tag-20 record to a list created on the first such
 * tag. Writing emits mode when it is set, then one tag-20 record per non-null list element.
 * readExternal and writeExternal pass this instance to com.b.a.h.a for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordListMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final RecordListMsg DEFAULT = new RecordListMsg();

 private Integer mode;
 private List<TimedReward> records;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.RecordListMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  RecordListMsg $me = (RecordListMsg) $value;
  // Runs until the input gives tag 0. Other tags are handed to the input's two-argument a call.
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.mode = Integer.valueOf($input.g());
    break;
   case 20:
    // Records stay null until the first tag 20. A list passed to setRecords beforehand is appended
    // to in place.
    if ($me.records == null) {
     $me.records = new ArrayList<TimedReward>();
    }
    $me.records.add((TimedReward) $input.a(null,
      TimedReward.schema()));
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  RecordListMsg $me = (RecordListMsg) $value;
  if ($me.mode != null) {
   $output.c(10, $me.mode.intValue(), false);
  }
  if ($me.records != null) {
   for (Iterator<TimedReward> it = $me.records.iterator(); it
     .hasNext();) {
    TimedReward records = it.next();
    // Null records are skipped: [r1, null] produces one tag-20 record and reads back with size 1.
    if (records != null) {
     $output.a(20, records, TimedReward.schema(),
       true);
    }
   }
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new RecordListMsg();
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

 public final RecordListMsg setMode(Integer mode) {
  this.mode = mode;
  return this;
 }

 /**
  * Stores the caller's list by reference, so both sides see later changes.
  */
 public final RecordListMsg setRecords(List<TimedReward> records) {
  this.records = records;
  return this;
 }

}
