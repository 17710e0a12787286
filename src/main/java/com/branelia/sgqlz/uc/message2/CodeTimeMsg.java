/*
 * Carries an optional integer code and an optional long timestamp, each held as a nullable wrapper
 * so an unset field stays distinct from zero. The a(com.b.a.l, Object) method fills an instance
 * from tagged input, using tag 10 for the code and 20 for the timestamp, and a(com.b.a.p, Object)
 * writes the same tags back out. Java serialization reaches both through readExternal and
 * writeExternal, which pass this instance to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CodeTimeMsg implements com.b.a.o, com.b.a.v, Externalizable {
 static final CodeTimeMsg DEFAULT = new CodeTimeMsg();

 private Integer code;
 private Long timestamp;

 public final String a() {
  return "com.branelia.sgqlz.uc.message2.CodeTimeMsg";
 }

 public final void a(com.b.a.l $input, Object $value)
   throws IOException {
  CodeTimeMsg $me = (CodeTimeMsg) $value;
  // Pulls tags until the input returns 0. Tags other than 10 and 20 go to the input's two-argument
  // a call, and a tag seen twice keeps its last value.
  for (int $tag = $input.a(this); $tag != 0; $tag = $input
    .a(this))
   switch ($tag) {
   default:
    $input.a($tag, this);
    break;
   case 10:
    $me.code = Integer.valueOf($input.g());
    break;
   case 20:
    $me.timestamp = Long.valueOf($input.c());
    break;
   }
 }

 public final void a(com.b.a.p $output, Object $value)
   throws IOException {
  CodeTimeMsg $me = (CodeTimeMsg) $value;
  // Null fields are left out of the output, so after a read into a fresh instance they stay null.
  if ($me.code != null) {
   $output.c(10, $me.code.intValue(), false);
  }
  if ($me.timestamp != null) {
   $output.b(20, $me.timestamp.longValue(), false);
  }
 }

 public final boolean a(Object $value) {
  return true;
 }

 public final Object b() {
  return new CodeTimeMsg();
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

 public final CodeTimeMsg setCode(Integer code) {
  this.code = code;
  return this;
 }

 public final CodeTimeMsg setTimestamp(Long timestamp) {
  this.timestamp = timestamp;
  return this;
 }

}
