/*
 * Holds an id, a state, a total and a list of TimedReward entries, all nullable. Reading walks
 * tags 10, 20, 30 and 40 into the fields, and each tag-30 item is appended to the entry list.
 * Writing emits the non-null fields in the same ascending tag order, with one tag-30 record per
 * non-null entry. readExternal and writeExternal route Java serialization through com.b.a.h.a,
 * passing this instance twice.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryListMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final EntryListMsg DEFAULT = new EntryListMsg();

 private Integer id;
 private Integer state;
 private List<TimedReward> entries;
 private Integer total;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.EntryListMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  EntryListMsg $me = (EntryListMsg) $value;
  // Loops until the input yields tag 0. Any tag without a case here is handed to the input's
  // two-argument a call.
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.id = Integer.valueOf($input.g());
    break;
   case 20:
    $me.state = Integer.valueOf($input.g());
    break;
   case 30:
    // The list is created on the first tag-30 entry, so a message with no entries keeps a null
    // list. A list already set through setEntries is appended to in place.
    if ($me.entries == null) {
     $me.entries = new ArrayList<TimedReward>();
    }
    $me.entries.add((TimedReward) $input.a(null,
      TimedReward.schema()));
    break;
   case 40:
    $me.total = Integer.valueOf($input.e());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  EntryListMsg $me = (EntryListMsg) $value;
  if ($me.id != null) {
   $output.c(10, $me.id.intValue(), false);
  }
  if ($me.state != null) {
   $output.c(20, $me.state.intValue(), false);
  }
  if ($me.entries != null) {
   // Null elements are skipped, so a list of [a, null, b] is written as two tag-30 records and
   // reads back with size 2.
   for (Iterator<TimedReward> it = $me.entries.iterator(); it
     .hasNext();) {
    TimedReward entries = it.next();
    if (entries != null) {
     $output.a(30, entries, TimedReward.schema(),
       true);
    }
   }
  }
  if ($me.total != null) {
   $output.b(40, $me.total.intValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new EntryListMsg();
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

 public final EntryListMsg setId(Integer id) {
  this.id = id;
  return this;
 }

 public final EntryListMsg setState(Integer state) {
  this.state = state;
  return this;
 }

 public final EntryListMsg setEntries(List<TimedReward> entries) {
  // Stores the caller's list itself rather than a copy. Later changes by either side show up in
  // both, and a read into this instance adds to that same list.
  this.entries = entries;
  return this;
 }

 public final EntryListMsg setTotal(Integer total) {
  this.total = total;
  return this;
 }

}
