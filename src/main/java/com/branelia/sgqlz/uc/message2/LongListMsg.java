/*
 * Wraps one repeated long field under tag 10. Reading appends each occurrence to a lazily created
 * list, and writing emits one tag-10 field per non-null element. readExternal and writeExternal
 * pass this instance to com.b.a.h.a for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LongListMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final LongListMsg DEFAULT = new LongListMsg();

 private List<Long> values;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.LongListMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  LongListMsg $me = (LongListMsg) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    // The list is created only on the first tag 10, so a list that was empty when written reads
    // back as null.
    if ($me.values == null) {
     $me.values = new ArrayList<Long>();
    }
    $me.values.add(Long.valueOf($input.c()));
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  LongListMsg $me = (LongListMsg) $value;
  if ($me.values != null) {
   for (Iterator<Long> it = $me.values.iterator(); it.hasNext();) {
    Long values = it.next();
    // Null elements are skipped: [7L, null] produces one field and reads back as [7L].
    if (values != null) {
     $output.b(10, values.longValue(), true);
    }
   }
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 /**
  * Returns a new empty instance on each call, whereas c() returns the single shared DEFAULT.
  */
 public final Object b() {
  return new LongListMsg();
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

 public final LongListMsg setValues(List<Long> values) {
  this.values = values;
  return this;
 }

}
