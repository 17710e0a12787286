/*
 * Holds a kind and a sub value as integers (tags 10 and 20) and an amount as a long (tag 30), each
 * nullable. The read method assigns each tag it recognizes and sends any other tag to the input's
 * two-argument a call, ending when the input yields tag 0. A tag seen twice keeps its last value.
 * The write method emits non-null fields in ascending tag order, and readExternal and
 * writeExternal delegate to com.b.a.h.a with this instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindAmountMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final KindAmountMsg DEFAULT = new KindAmountMsg();

 private Integer kind;
 private Integer sub;
 private Long amount;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.KindAmountMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  KindAmountMsg $me = (KindAmountMsg) $value;
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.kind = Integer.valueOf($input.g());
    break;
   case 20:
    $me.sub = Integer.valueOf($input.g());
    break;
   case 30:
    // The amount uses the long-typed calls, c on input and b on output, unlike the two integer
    // fields.
    $me.amount = Long.valueOf($input.c());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  KindAmountMsg $me = (KindAmountMsg) $value;
  if ($me.kind != null) {
   $output.c(10, $me.kind.intValue(), false);
  }
  if ($me.sub != null) {
   $output.c(20, $me.sub.intValue(), false);
  }
  // Only non-null fields are written, so a message with just setKind(2) produces a single tag-10
  // field.
  if ($me.amount != null) {
   $output.b(30, $me.amount.longValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new KindAmountMsg();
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
  * Each setter returns this so calls can chain, as in new
  * KindAmountMsg().setKind(1).setSub(2).setAmount(5L).
  */
 public final KindAmountMsg setKind(Integer kind) {
  this.kind = kind;
  return this;
 }

 public final KindAmountMsg setAmount(Long amount) {
  this.amount = amount;
  return this;
 }

 public final KindAmountMsg setSub(Integer sub) {
  this.sub = sub;
  return this;
 }

}
