/*
 * Write-only schema that stores a WorldObject under the TeamInfo message name, writing its object
 * id and five values under TeamInfo's field numbers. Reading through this schema always throws, so
 * data it wrote must be read with TeamInfo's own schema.
 */
package com.branelia.sgqlz.uc.storage;

import com.b.a.l;
import com.b.a.p;
import com.b.a.v;
import com.branelia.sgqlz.uc.model.WorldObject;

import java.io.IOException;

/**
 * Writes a bag of the fief manager as the TeamInfo message it is read from
 * (WorldObject.fromMessage): its id and values under the message's field numbers.
 */
final class BagSchema implements v<WorldObject>
{
   public final String a() {
      return "com.branelia.sgqlz.uc.message2.TeamInfo";
   }

   public final boolean a(WorldObject bag) {
      // No field is required, so every bag passes.
      return true;
   }

   public final WorldObject b() {
      return new WorldObject();
   }

   // a saved bag is only written
   public final void a(l input, WorldObject bag) throws IOException {
      // Any attempt to merge through this schema fails with an IOException.
      throw new IOException("a bag is not read back");
   }

   public final void a(p output, WorldObject bag) throws IOException {
      // The id goes through output.b and the other values through output.c. The gaps between tags
      // 10, 30 and 70 to 100 must stay aligned with TeamInfo's field numbers, or the stored bytes
      // will not read back into the right fields.
      output.b(10, bag.getObjectId(), false);
      output.c(30, bag.getDefenderId(), false);
      output.c(70, bag.getStateTime(), false);
      output.c(80, bag.getFlags(), false);
      output.c(90, bag.getSubState(), false);
      output.c(100, bag.getTargetState(), false);
   }
}
