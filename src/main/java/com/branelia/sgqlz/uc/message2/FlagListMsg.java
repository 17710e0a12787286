/*
 * Pairs a repeated list of integer ids (tag 10) with an optional boolean flag (tag 20). The read
 * loop adds one id per tag-10 occurrence, creating the list on first use, and sets the flag from
 * tag 20. The write pass emits each non-null id as its own tag-10 field and then the flag when it
 * is set. readExternal and writeExternal pass this instance to com.b.a.h.a for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlagListMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final FlagListMsg DEFAULT = new FlagListMsg();

 private List<Integer> ids;
 private Boolean enabled;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.FlagListMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  FlagListMsg $me = (FlagListMsg) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    // Because the list is only created here, an ids list that was empty when written reads back as
    // null rather than empty.
    if ($me.ids == null) {
     $me.ids = new ArrayList<Integer>();
    }
    $me.ids.add(Integer.valueOf($input.g()));
    break;
   case 20:
    $me.enabled = Boolean.valueOf($input.f());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  FlagListMsg $me = (FlagListMsg) $value;
  if ($me.ids != null) {
   for (Iterator<Integer> it = $me.ids.iterator(); it.hasNext();) {
    Integer ids = it.next();
    // Null ids are dropped: ids of [3, null, 5] produce two tag-10 fields and read back as [3, 5].
    if (ids != null) {
     $output.c(10, ids.intValue(), true);
    }
   }
  }
  if ($me.enabled != null) {
   $output.a(20, $me.enabled.booleanValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new FlagListMsg();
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

 public final FlagListMsg setEnabled(Boolean enabled) {
  this.enabled = enabled;
  return this;
 }

 /**
  * Keeps the caller's list by reference, so a later read into this instance appends to it.
  */
 public final FlagListMsg setIds(List<Integer> ids) {
  this.ids = ids;
  return this;
 }

}
