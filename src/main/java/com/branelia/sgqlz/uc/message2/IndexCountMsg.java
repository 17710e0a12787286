/*
 * Carries two optional integers, an index under tag 10 and a count under tag 20. The read method
 * loops over tags from the input until it gets 0, assigning each known tag and handing any other
 * tag to the input's two-argument a call. The write method emits only the non-null fields, in tag
 * order. readExternal and writeExternal delegate both directions to com.b.a.h.a with this
 * instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IndexCountMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final IndexCountMsg DEFAULT = new IndexCountMsg();

 private Integer index;
 private Integer count;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.IndexCountMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  IndexCountMsg $me = (IndexCountMsg) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.index = Integer.valueOf($input.g());
    break;
   case 20:
    $me.count = Integer.valueOf($input.g());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  IndexCountMsg $me = (IndexCountMsg) $value;
  // A null index is omitted while an index of 0 is written, so reading keeps unset and zero apart.
  if ($me.index != null) {
   $output.c(10, $me.index.intValue(), false);
  }
  if ($me.count != null) {
   $output.c(20, $me.count.intValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 /**
  * Gives a fresh empty instance on each call. c() instead hands back the one shared DEFAULT, so
  * anything written into that object would be seen by every caller of c().
  */
 public final Object b() {
  return new IndexCountMsg();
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

 public final IndexCountMsg setIndex(Integer index) {
  this.index = index;
  return this;
 }

 public final IndexCountMsg setCount(Integer count) {
  this.count = count;
  return this;
 }

}
