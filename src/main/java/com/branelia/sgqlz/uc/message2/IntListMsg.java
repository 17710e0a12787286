/*
 * Wraps a single repeated integer field under tag 10. Reading appends one value per tag-10
 * occurrence, and writing emits one tag-10 field per non-null element, so list order is kept
 * across a round trip. readExternal and writeExternal route Java serialization through
 * com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntListMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final IntListMsg DEFAULT = new IntListMsg();

 private List<Integer> values;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.IntListMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  IntListMsg $me = (IntListMsg) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    // The list exists only after the first tag 10, so a message whose list was null or empty when
    // written reads back with a null list.
    if ($me.values == null) {
     $me.values = new ArrayList<Integer>();
    }
    $me.values.add(Integer.valueOf($input.g()));
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  IntListMsg $me = (IntListMsg) $value;
  if ($me.values != null) {
   for (Iterator<Integer> it = $me.values.iterator(); it.hasNext();) {
    Integer values = it.next();
    // Null elements are skipped: [1, null, 2] goes out as two fields and reads back as [1, 2].
    if (values != null) {
     $output.c(10, values.intValue(), true);
    }
   }
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new IntListMsg();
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
  * The caller's list is kept by reference, not copied, so a later read into this instance appends
  * to it.
  */
 public final IntListMsg setValues(List<Integer> values) {
  this.values = values;
  return this;
 }

}
