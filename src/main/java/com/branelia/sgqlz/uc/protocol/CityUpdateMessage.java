/*
 * Holds a city update reply as four optional sub-messages, and the class acts as its own schema.
 * The merge method fills the fields from tagged input until it reads tag 0. The write method emits
 * each non-null field under the same tag, so a written message reads back with the same fields
 * set. Java serialization goes through com.b.a.h.a, with this object passed as both the message
 * and the schema.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.HeaderMessage;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.TeamInfo2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * City update reply: the city under tag 10, the owner under 20, the army under 30 and the fief under 40; getters give empty messages for unset fields.
 */
public final class CityUpdateMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private PlayerInfo2 city;

  private ListHolder owner;

  private HeaderMessage army;

  private TeamInfo2 fief;

  @Override
  public final String a() {
    return CityUpdateMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    CityUpdateMessage message = (CityUpdateMessage)object;
    // Tags are read one after another. The loop has no other exit than tag 0, so the message ends
    // only when input returns 0.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        // The current city is passed back into the read together with PlayerInfo2's default
        // instance, and the result replaces the field. Tags 20 to 40 follow the same pattern with
        // their own schemas.
        message.city = input.a(message.city, PlayerInfo2.getDefaultInstance());
        break;
      case 20:
        message.owner = input.a(message.owner, ListHolder.getSerializer());
        break;
      case 30:
        message.army = input.a(message.army, HeaderMessage.schema());
        break;
      case 40:
        message.fief = input.a(message.fief, TeamInfo2.descriptor());
        break;
      default:
        // Tags other than 10, 20, 30 and 40 are handed back to input together with this schema,
        // and reading then goes on with the next tag.
        input.a(field, this);
        break;
      }
      field = input.a(this);
    }
  }

  @Override
  public final void a(com.b.a.p output, Object object)
    throws IOException
  {
    CityUpdateMessage message = (CityUpdateMessage)object;
    // Fields left null are not written at all. Every field here is single-valued and passes false
    // as the last argument.
    if (message.city != null)
      output.a(10, message.city, PlayerInfo2.getDefaultInstance(), false);
    if (message.owner != null)
      output.a(20, message.owner, ListHolder.getSerializer(), false);
    if (message.army != null)
      output.a(30, message.army, HeaderMessage.schema(), false);
    if (message.fief != null)
      output.a(40, message.fief, TeamInfo2.descriptor(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // No field is required, so every instance counts as complete.
    return true;
  }

  /**
   * This shared instance is what c() returns, whereas b() makes a new message on each call.
   */
  static final CityUpdateMessage DEFAULT_INSTANCE = new CityUpdateMessage();

  @Override
  public final Object b()
  {
    return new CityUpdateMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final PlayerInfo2 getCity()
  {
    // An unset city gives a new empty PlayerInfo2 on every call. Changes to that object are not
    // stored in this message.
    return this.city == null ? new PlayerInfo2() : this.city;
  }

  public final ListHolder getOwner()
  {
    return this.owner == null ? new ListHolder() : this.owner;
  }

  public final HeaderMessage getArmy()
  {
    return this.army == null ? new HeaderMessage() : this.army;
  }

  public final TeamInfo2 getFief()
  {
    return this.fief == null ? new TeamInfo2() : this.fief;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
