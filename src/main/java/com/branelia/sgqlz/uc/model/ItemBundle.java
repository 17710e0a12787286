/*
 * Wraps a timestamp and an optional UnitInfo read from a TimestampedDetailRecord, and turns them
 * into other views. fromPacket leaves info null when the record has no detail or no extra;
 * getItems and isExpired accept that null, but toPacket needs info to be present. getItems folds
 * the info's skill list into one LimitEntry per id. toPacket copies info fields, plus the session
 * user's home location and owner info, into a new WorldObject. Bundles sort by timestamp.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.TimestampedDetailRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class ItemBundle implements Comparable {
   private long timestamp;
   private UnitInfo info;

   public final List getItems() {
      // Keyed by entry id. Copies are stored here, so summing counts leaves the skill list's own
      // entries unchanged.
      Map merged = new HashMap();
      if(this.info != null) {
         mergeEntries(merged, this.info.getSkillList());
      }

      ArrayList items = new ArrayList();
      // The result follows HashMap iteration order, not the order of the skill list.
      Iterator iterator = merged.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         items.add((LimitEntry)entry.getValue());
      }

      return items;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final UnitInfo getInfo() {
      return this.info;
   }

   // Adds the counts of entries sharing an id; unseen ids get a copy.
   private static void mergeEntries(Map merged, List entries) {
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         LimitEntry entry = (LimitEntry)iterator.next();
         // Example: entries (7,2), (7,3) and (9,1) give 7 with count 5 and 9 with count 1.
         if(merged.containsKey(entry.getId())) {
            LimitEntry existing = (LimitEntry)merged.get(entry.getId());
            existing.setCount(existing.getCount() + entry.getCount());
         } else {
            try {
               LimitEntry copy = new LimitEntry(entry.getId(), entry.getCount());
               merged.put(copy.getId(), copy);
            } catch (GameException e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public final int compareTo(Object other) {
      ItemBundle bundle = (ItemBundle)other;
      // Ascending by timestamp.
      return (int)(this.timestamp - bundle.timestamp);
   }

   public final boolean isExpired() {
      // A bundle without info never counts as expired.
      return this.info == null?false:this.info.isSpecial();
   }

   public static ItemBundle fromPacket(TimestampedDetailRecord record) throws GameException {
      ItemBundle bundle = new ItemBundle();
      bundle.timestamp = record.getTimestamp();
      // When detail or extra is missing, only the timestamp is set.
      if(!record.hasDetail() || !record.getDetail().hasExtra()) {
         return bundle;
      } else {
         bundle.info = UnitInfo.fromData(record.getDetail().getExtra());
         return bundle;
      }
   }

   /**
    * Requires info to be non-null, and SessionData.user must be set.
    */
   public final WorldObject toPacket() {
      WorldObject object = new WorldObject();
      object.setObjectId(this.timestamp);
      object.setDefenderId(this.info.getCount());
      object.setLocation(SessionData.user.getHomeLocation());
      object.setBuildingInfo(this.info.getBuilding());
      object.setOwner(SessionData.user.getOwnerInfo());
      object.setBaseLevel(this.info.sumSkillCost());
      object.setFlags(this.info.getWidth());
      object.setSubState(this.info.getHeight());
      object.setTroops(this.info.getUnlockedSkills());
      object.setTroopCount(this.info.getEquippedCount());
      object.setTargetState(this.info.getCost());

      try {
         object.refreshMainArea();
         object.refreshArea();
      } catch (GameException e) {
         e.printStackTrace();
      }

      // City info is attached only when the object reports player ownership and its defender id
      // equals the current user's id.
      if(object.isPlayerOwned() && this.info.getCount() == SessionData.user.getUserId()) {
         object.setCityInfo(SessionData.cityInfo);
      }

      return object;
   }

   public ItemBundle() {
   }

   public ItemBundle(UnitInfo info) {
      // The timestamp comes from the info's id, so info must not be null.
      this.info = info;
      this.timestamp = info.getId();
   }
}
