/*
 * Holds an integer type (tag 10), an integer subtype (tag 20) and a long value (tag 30), all
 * nullable. The read method assigns each recognized tag from the input until it gets tag 0,
 * sending unknown tags to the input's two-argument a call. The write method emits non-null fields
 * in ascending tag order. readExternal and writeExternal send Java serialization through
 * com.b.a.h.a with this instance, and the chaining setters return this.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TypedValueMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final TypedValueMsg DEFAULT = new TypedValueMsg();

 private Integer type;
 private Integer subtype;
 private Long value;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.TypedValueMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  TypedValueMsg $me = (TypedValueMsg) $value;
  // A tag that appears twice keeps its last value, since each case simply reassigns the field.
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.type = Integer.valueOf($input.g());
    break;
   case 20:
    $me.subtype = Integer.valueOf($input.g());
    break;
   case 30:
    $me.value = Long.valueOf($input.c());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  TypedValueMsg $me = (TypedValueMsg) $value;
  if ($me.type != null) {
   $output.c(10, $me.type.intValue(), false);
  }
  if ($me.subtype != null) {
   $output.c(20, $me.subtype.intValue(), false);
  }
  // Value is written with the long-typed b call and read with c, matching its Long field.
  if ($me.value != null) {
   $output.b(30, $me.value.longValue(), false);
  }
 }

 /**
  * Returns true for any argument without looking at it.
  */
 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new TypedValueMsg();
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
  * Returns this, so setType(1).setSubtype(2).setValue(9L) builds a full message in one expression.
  */
 public final TypedValueMsg setType(Integer type) {
  this.type = type;
  return this;
 }

 public final TypedValueMsg setValue(Long value) {
  this.value = value;
  return this;
 }

 public final TypedValueMsg setSubtype(Integer subtype) {
  this.subtype = subtype;
  return this;
 }

}
