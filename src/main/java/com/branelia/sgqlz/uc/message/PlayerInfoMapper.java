/*
 * Copies a LargeRecord into a DeltaResponse one optional section at a time. For each section the
 * record reports as present, its items become ChangeRecord objects, each tagged with a SlotInfo
 * built from the item's pair header, and are stored in one response field. Sections that are
 * absent leave their fields as they were. fillEquipList handles the eleventh section and can also
 * be called alone with a RankList.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ActionMessage;
import com.branelia.sgqlz.uc.message2.DtMessage;
import com.branelia.sgqlz.uc.message2.BattleMessage;
import com.branelia.sgqlz.uc.message2.EnMessage;
import com.branelia.sgqlz.uc.message2.AxMessage;
import com.branelia.sgqlz.uc.message2.BvMessage;
import com.branelia.sgqlz.uc.message2.EhMessage;
import com.branelia.sgqlz.uc.message2.LargeRecord;
import com.branelia.sgqlz.uc.message2.PairInfo2;
import com.branelia.sgqlz.uc.message2.RankList;
import com.branelia.sgqlz.uc.message2.ReportMessage;
import com.branelia.sgqlz.uc.message2.ScoreRecord;
import com.branelia.sgqlz.uc.message2.ShopEntryMessage;
import com.branelia.sgqlz.uc.message2.EjMessage;
import com.branelia.sgqlz.uc.message2.DiMessage;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.ChangeRecord;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.EquipSlot;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.SlotInfo;
import com.branelia.sgqlz.uc.model.VillageStorage;

import java.util.List;

public final class PlayerInfoMapper {
   /**
    * The first integer is narrowed to a byte for the type, so 300 becomes 44, and the second
    * becomes the id. A null half throws a NullPointerException on unboxing.
    */
   private static SlotInfo toSlotInfo(PairInfo2 pair) {
      SlotInfo si = new SlotInfo();
      si.setType((byte)pair.getFirst().intValue());
      si.setId(pair.getSecond().intValue());
      return si;
   }

   // Copies every section present in the record into the response.
   public static DeltaResponse fillPlayerInfo(LargeRecord large, DeltaResponse response) throws GameException {
      // version and user are always set, and user is a fresh ChangeRecord holding only the level
      // cache. The same response object passed in is the one returned.
      response.version = large.getBase().getSecond();
      response.user = new ChangeRecord();
      response.user.setLevel(LevelCache.fromPacket(large));
      // Each list section sizes its array to the list, so a present but empty list gives a
      // zero-length array rather than null. Array order follows the message list.
      if(large.hasThird()) {
         List array = large.getThird().getEntries();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            DiMessage item = (DiMessage)array.get(i);
            change.setSlot(toSlotInfo(item.getHeader()));
            change.setValue(item.getExtra().getDetail().getValue());
            carray[i] = change;
         }

         response.acceptedIds = carray;
      }

      // Fourth-section cards keep their extra payload as-is inside an EquipSlot instead of
      // converting it to a model.
      if(large.hasFourth()) {
         List array = large.getFourth().getCards();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            AxMessage item = (AxMessage)array.get(i);
            change.setSlot(toSlotInfo(item.getHeader()));
            EquipSlot slot = new EquipSlot();
            slot.setItem(item.getExtra());
            change.setEquipSlot(slot);
            carray[i] = change;
         }

         response.rejectedIds = carray;
      }

      // The seventh section is a single building stored as one ChangeRecord, not an array. Each
      // section writes its own response field.
      if(large.hasSeventh()) {
         EnMessage building = large.getSeventh();
         ChangeRecord buildingChange = new ChangeRecord();
         buildingChange.setSlot(toSlotInfo(building.getHeader()));
         buildingChange.setBuilding(BuildingInfo.fromMessage(building.getExtra()));
         response.cityInfo = buildingChange;
      }

      if(large.hasFifth()) {
         List array = large.getFifth().getEntries();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            ActionMessage item = (ActionMessage)array.get(i);
            change.setSlot(toSlotInfo(item.getHeader()));
            // Fields are mapped across names: startTime becomes the uid, count becomes the
            // position and level becomes the amount. Every item is marked dirty and has its
            // selection cleared.
            ScoreRecord record = item.getPayload().getBase();
            ItemInstance info = new ItemInstance();
            info.setUid(record.getStartTime().longValue());
            info.setDirty(true);
            info.clearSelected();
            info.setPosition(record.getCount().intValue());
            info.setAmount(record.getLevel().intValue());
            change.setItem(info);
            carray[i] = change;
         }

         response.items = carray;
      }

      if(large.hasSixth()) {
         List array = large.getSixth().getEntries();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            BvMessage item = (BvMessage)array.get(i);
            change.setSlot(toSlotInfo(item.getHeader()));
            // Sixth-section entries go through the same EquipmentInfo slot-message converter that
            // the equipment responses use.
            change.setEquipment(EquipmentInfo.fromSlotMessage(item.getExtra()));
            carray[i] = change;
         }

         response.rewards = carray;
      }

      if(large.hasEighth()) {
         List array = large.getEighth().getMembers();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            ReportMessage item = (ReportMessage)array.get(i);
            // Eighth-section members take their slot from the summary pair and their
            // ActivatableItem from the stats.
            change.setSlot(toSlotInfo(item.getSummary()));
            change.setActivatable(ActivatableItem.fromMessage(item.getStats()));
            carray[i] = change;
         }

         response.tasks = carray;
      }

      if(large.hasTenth()) {
         EjMessage storageEntry = large.getTenth();
         // The tenth section yields one VillageStorage change rather than an array.
         VillageStorage storage = VillageStorage.parse(storageEntry.getExtra());
         ChangeRecord storageChange = new ChangeRecord();
         storageChange.setSlot(toSlotInfo(storageEntry.getHeader()));
         storageChange.setStorage(storage);
         response.fiefList = storageChange;
      }

      if(large.hasEleventh()) {
         // The result lands in fiefChanges.
         fillEquipList(large.getEleventh(), response);
      }

      // Leader and members are checked separately, so battleState and battleDeltas can each be set
      // without the other.
      if(large.hasTwelfth()) {
         if(large.getTwelfth().hasLeader()) {
            response.battleState = large.getTwelfth().getLeader().getSecond();
         }

         if(large.getTwelfth().hasMembers()) {
            List entries = large.getTwelfth().getMembers();
            ChangeRecord[] entryChanges = new ChangeRecord[entries.size()];

            for(int index = 0; index < entries.size(); ++index) {
               ChangeRecord change = new ChangeRecord();
               ShopEntryMessage entry = (ShopEntryMessage)entries.get(index);
               change.setSlot(toSlotInfo(entry.getHeader()));
               // Each shop entry contributes the value nested under its detail profile.
               change.setValue(entry.getDetail().getProfile().getValue());
               entryChanges[index] = change;
            }

            response.battleDeltas = entryChanges;
         }
      }

      if(large.hasThirteenth()) {
         BattleMessage battle = large.getThirteenth();
         ChangeRecord battleChange = new ChangeRecord();
         battleChange.setSlot(toSlotInfo(battle.getSummary()));
         // The battle reward score becomes the change value.
         battleChange.setValue(battle.getBattle().getReward().getScore());
         response.techData = battleChange;
      }

      if(large.hasFourteenth()) {
         List armies = large.getFourteenth().getItems();
         ChangeRecord[] armyChanges = new ChangeRecord[armies.size()];

         for(int i = 0; i < armies.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            DtMessage army = (DtMessage)armies.get(i);
            change.setSlot(toSlotInfo(army.getHeader()));
            // Fourteenth-section items become Army2 values stored in the heroes field.
            change.setArmy(Army2.fromMessage(army.getExtra()));
            armyChanges[i] = change;
         }

         response.heroes = armyChanges;
      }

      // The last three sections are copied without conversion, and the ninth is handled last even
      // though it is numbered earlier.
      if(large.hasFifteenth()) {
         response.events = large.getFifteenth();
      }

      if(large.hasSixteenth()) {
         response.sixteenthValue = large.getSixteenth();
      }

      if(large.hasNinth()) {
         response.unitList = large.getNinth();
      }

      return response;
   }

   public static void fillEquipList(RankList upgradeList, DeltaResponse response) throws GameException {
      // A null list leaves fiefChanges untouched. Otherwise each entry's extra becomes a
      // FightInfo, and the new array replaces any earlier fiefChanges.
      if(upgradeList != null) {
         List array = upgradeList.getEntries();
         ChangeRecord[] carray = new ChangeRecord[array.size()];

         for(int i = 0; i < array.size(); ++i) {
            ChangeRecord change = new ChangeRecord();
            EhMessage item = (EhMessage)array.get(i);
            change.setSlot(toSlotInfo(item.getHeader()));
            change.setFight(FightInfo.from(item.getExtra()));
            carray[i] = change;
         }

         response.fiefChanges = carray;
      }

   }
}
