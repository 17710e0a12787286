/*
 * Carries five optional player values: an int code, a name and a title as strings, and an int
 * level and score. Reading assigns each field by its tag and writing emits the non-null ones in
 * tag order. The getters replace null with 0 or an empty string, so they cannot tell an unset
 * field from one set to that value.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final PlayerMessage DEFAULT_INSTANCE = new PlayerMessage();
  private Integer code;
  private String name;
  private String title;
  private Integer level;
  private Integer score;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final String a() {
    return PlayerMessage.class.getName();
  }
  @Override
  public final Object b() { return new PlayerMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { PlayerMessage message = (PlayerMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        message.code = input.g();
        break;
      case 20:
        message.name = input.i();
        break;
      case 30:
        message.title = input.i();
        break;
      case 60:
        message.level = input.g();
        break;
      case 70:
        message.score = input.g();
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    return true;
  }

  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { PlayerMessage message = (PlayerMessage)object;
    if (message.code != null) output.c(10, message.code, false);
    if (message.name != null) output.a(20, message.name, false);
    if (message.title != null) output.a(30, message.title, false);
    if (message.level != null) output.c(60, message.level, false);
    if (message.score != null) output.c(70, message.score, false); }

  public final Integer getCode() {
    // Integer.valueOf(0) comes from the small-value Integer cache, so the fallback is a shared
    // boxed zero rather than a new object per call.
    return this.code == null ? Integer.valueOf(0): this.code;
  }

  public final String getName()
  {
    // An absent name comes back as the empty string, so callers cannot tell it from a stored empty
    // name.
    return this.name == null ? "": this.name;
  }

  public final String getTitle()
  {
    return this.title == null ? "": this.title;
  }

  public final Integer getLevel()
  {
    return this.level == null ? Integer.valueOf(0): this.level;
  }

  public final Integer getScore() {
    // An unset score and a score of 0 both return 0 here.
    return this.score == null ? Integer.valueOf(0): this.score;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
