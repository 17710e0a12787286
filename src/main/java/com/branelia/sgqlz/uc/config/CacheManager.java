/*
 * Keeps every loaded configuration table in static fields and fills game objects with references
 * drawn from those tables and from user lookups. initAll loads the tables one at a time, moves the
 * loading bar between 70 and 90, and sets the SessionData loaders partway through. init loads only
 * four tables and does not touch the progress count. Most resolve methods work the same way: they
 * gather the distinct ids from a list, fetch those users with one userCache.fetchUsers call, then
 * match each element to its user. Ids that isUnset reports are looked up in npcClientPropTable
 * instead. Every resolver reads userCache or npcClientPropTable, and only initAll assigns those,
 * so initAll must have run before any resolver is called.
 */
package com.branelia.sgqlz.uc.config;

import android.util.Log;

import com.branelia.sgqlz.uc.core.ConfigIndex;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.ImageDownloader;
import com.branelia.sgqlz.uc.image.SimpleImageRequest;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Army;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyRecord;
import com.branelia.sgqlz.uc.model.ArmyReport;
import com.branelia.sgqlz.uc.model.ArmyUnitFactory;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.model.BattleInfo;
import com.branelia.sgqlz.uc.model.BattleState;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.model.CityGroup;
import com.branelia.sgqlz.uc.model.EquipTemplate;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.model.Group2;
import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.model.MemberGroup;
import com.branelia.sgqlz.uc.model.PropBoxSource;
import com.branelia.sgqlz.uc.model.PropHeroFavourSource;
import com.branelia.sgqlz.uc.model.Quest;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.ShopList;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.TaskRecord;
import com.branelia.sgqlz.uc.model.TeamMember;
import com.branelia.sgqlz.uc.model.TroopGroup2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.message2.CounterInfo;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so the tables act as one shared global cache. Running init or initAll
 * again replaces the table objects that callers see.
 */
public final class CacheManager {
   /**
    * Each table field stays null until init or initAll assigns it. init assigns only dictTable,
    * tipTable, errorCodeCache and countryTable.
    */
   public static DictTable dictTable;
   public static TipTable tipTable;
   public static ErrorCodeCache errorCodeCache;
   /**
    * Set from TileCache.getInstance() in initAll rather than through initStep, so it does not
    * count toward the loading bar.
    */
   public static TileCache tileCache;
   public static LevelUpDescTable levelUpDescTable;
   public static PropItemTable propItemTable;
   public static MachinePropCache machinePropCache;
   public static WorldLevelPropTable worldLevelPropTable;
   public static PropBoxSource propBoxSource;
   /**
    * Created in initAll without a load step. It serves the user fetch in every resolve method and
    * in loadByIds.
    */
   public static UserCache userCache;
   public static UserTable userTable;
   public static NpcClientPropTable npcClientPropTable;
   public static UsernameRandomTable usernameRandomTable;
   public static UserCommonConfig userCommonConfig;
   public static GuildPropCache guildPropCache;
   public static GuildLevelUpMaterialCache guildLevelUpMaterialCache;
   public static GuildCommonConfigCache guildCommonConfigCache;
   /**
    * Created in initAll without a load step. loadSecondary and resolveTools read it.
    */
   public static FamilyCache familyCache;
   public static BuildingPropTable buildingPropTable;
   public static BuildingTypeTable buildingTypeTable;
   public static BuildingBuyCostTable buildingBuyCostTable;
   public static RequirementTable requirementTable;
   public static BuildingEffectTable buildingEffectTable;
   public static BuildingStatusTable buildingStatusTable;
   public static PropFiefCache propFiefCache;
   public static PropFiefBlankTable propFiefBlankTable;
   public static FiefPropCache fiefPropCache;
   public static PropTroopTable propTroopTable;
   public static PokerPriceTable pokerPriceTable;
   public static PokerConfigTable pokerConfigTable;
   public static ManorDraftTable manorDraftTable;
   public static ManorDraftResourceTable manorDraftResourceTable;
   public static FiefScaleCache fiefScaleCache;
   public static CityPropTable cityPropTable;
   public static HolyPropTable holyPropTable;
   public static HolyFiefTable holyFiefTable;
   public static HolyTroopTable holyTroopTable;
   public static TroopNameTable troopNameTable;
   public static TroopDescTable troopDescTable;
   public static PlunderTable plunderTable;
   public static HeroLevelupTable heroLevelupTable;
   public static HeroQualityTable heroQualityTable;
   public static HeroPropTable heroPropTable;
   public static HeroEnhanceTable heroEnhanceTable;
   public static HeroTroopNameTable heroTroopNameTable;
   public static BadgeTable badgeTable;
   public static ChestTable chestTable;
   public static ChestRewardTable chestRewardTable;
   public static EquipmentForgeEffectTable equipmentForgeEffectTable;
   public static BuildingTable buildingTable;
   public static SkillUpgradeTable skillUpgradeTable;
   public static HeroCommonConfigTable heroCommonConfigTable;
   public static HeroTypeTable heroTypeTable;
   public static HeroDevourExpTable heroDevourExpTable;
   public static HeroEvolveTable heroEvolveTable;
   public static BuildingCostTable buildingCostTable;
   public static ArenaRewardTable arenaRewardTable;
   public static ArenaTroopTable arenaTroopTable;
   public static HeroTable heroTable;
   public static AbandonExpToItemTable abandonExpToItemTable;
   public static PropHeroFavourSource propHeroFavourSource;
   public static TaskRecord taskRecord;
   public static HeroAptitudeTable heroAptitudeTable;
   public static EquipmentDescTable equipmentDescTable;
   public static PropEquipmentTable propEquipmentTable;
   public static EquipmentTypeTable equipmentTypeTable;
   public static EquipmentInitTable equipmentInitTable;
   public static EquipmentEffectTable equipmentEffectTable;
   public static EquipmentLevelupTable equipmentLevelupTable;
   public static EquipmentForgeTable equipmentForgeTable;
   public static EquipmentCommonConfig equipmentCommonConfig;
   public static EquipmentInsertItemTable equipmentInsertItemTable;
   public static EquipmentInsertItemEffectTable equipmentInsertItemEffectTable;
   public static ShopTable shopTable;
   public static EquipmentSealTable equipmentSealTable;
   public static ShopItemTable shopItemTable;
   public static ArenaLevelTable arenaLevelTable;
   public static ArenaTable arenaTable;
   public static HeroExpTable heroExpTable;
   public static PropActTable propActTable;
   public static PropActSpoilsTable propActSpoilsTable;
   public static PropActTypeTable propActTypeTable;
   public static PropCampaignTable propCampaignTable;
   public static PropCampaignBossTable propCampaignBossTable;
   public static PropCampaignModeTable propCampaignModeTable;
   public static PropCampaignSpoilsTable propCampaignSpoilsTable;
   public static CampaignTroopTable campaignTroopTable;
   public static TaskTable taskTable;
   public static CountryTable countryTable;
   public static ZoneClientPropTable zoneClientPropTable;
   public static CampaignTable campaignTable;
   public static QuestTable questTable;
   public static QuestEffectTable questEffectTable;
   public static QuestConditionTable questConditionTable;
   public static BuildingStoreTable buildingStoreTable;
   public static ArmEnhancePropTable armEnhancePropTable;
   public static ArmEnhanceCostTable armEnhanceCostTable;
   public static CheckinRewardTable checkinRewardTable;
   public static PropWeightTable propWeightTable;
   public static PropRouletteV1Table propRouletteV1Table;
   public static PropRouletteCommonTable propRouletteCommonTable;
   public static PropRouletteItemTable propRouletteItemTable;
   public static VipTable vipTable;
   public static VipRewardTable vipRewardTable;
   public static HeroRecruitExchangeTable heroRecruitExchangeTable;
   public static ArenaRankTable arenaRankTable;
   public static FirstRechargeCache firstRechargeCache;
   public static ManorLocationTable manorLocationTable;
   public static CampaignSpoilsAppendTable campaignSpoilsAppendTable;
   public static CityTable cityTable;
   public static MapBlockTable mapBlockTable;
   public static MapTileTable mapTileTable;
   public static MapFeatureTable mapFeatureTable;
   public static EventEntryCache eventEntryCache;
   public static PropUiTextTable propUiTextTable;
   public static HonorRankTable honorRankTable;
   public static RankTable rankTable;
   public static RechargeStateTable rechargeStateTable;
   public static ChargeCommonConfigTable chargeCommonConfigTable;
   public static DoubleChargeTable doubleChargeTable;
   public static PokerReinforceTable pokerReinforceTable;
   public static HolyCategoryTable holyCategoryTable;
   public static CurrencyBoxTable currencyBoxTable;
   public static ArenaNpcTable arenaNpcTable;
   public static ArenaRewardResetTable arenaRewardResetTable;
   public static ManorReviveTable manorReviveTable;
   public static ShopList shopList;
   public static TreasureTable treasureTable;
   public static ActivityTable activityTable;
   public static RewardCache rewardCache;
   public static StrongerPropTable strongerPropTable;
   public static TrainingRewardTable trainingRewardTable;
   public static HeroFavourTable heroFavourTable;
   public static HeroFavourConvertTable heroFavourConvertTable;
   public static FiefBuffTable fiefBuffTable;
   public static HolyLimitTable holyLimitTable;
   public static CountryRankRewardTable countryRankRewardTable;
   public static EquipmentInsertItemDescTable equipmentInsertItemDescTable;
   /**
    * The only field given a value when the class loads. All other fields wait for init or initAll.
    */
   public static AddressCache hCache = new AddressCache();
   /**
    * Counts the steps finished in the current initAll run. initAll resets it to zero, and both
    * initStep overloads raise it after a table loads.
    */
   private static int loadProgress = 0;

   /**
    * Does a linear search and returns the first element whose getId().intValue() equals userId.
    * Every element is cast to ArmyInfo. When nothing matches it throws a GameException whose
    * message carries the id. Resolvers that use it therefore stop partway through as soon as one
    * id is missing from the fetched list.
    */
   public static ArmyInfo findUserInList(int userId, List list) throws GameException {
      Iterator iterator = list.iterator();

      ArmyInfo user;
      do {
         // hasNext is checked before every next call, so an empty list throws on the first pass.
         if (!iterator.hasNext()) {
            throw new GameException("无法查询用户:" + userId);
         }

         user = (ArmyInfo)iterator.next();
      } while(user.getId().intValue() != userId);

      return user;
   }

   /**
    * Turns a GameException from propItemTable.get into a null return, so callers check for null
    * instead of catching.
    */
   public static SkillProperty getSkillProperty(int id) {
      try {
         return (SkillProperty)propItemTable.get(Integer.valueOf(id));
      } catch (GameException e) {
         return null;
      }
   }

   /**
    * Fills in the response in place and returns the same object. Each item gets its template from
    * propItemTable. Each task gets its quest, effects and condition. Null arrays are skipped. The
    * first failed lookup throws, and the entries filled before it stay filled.
    */
   public static DeltaResponse resolveReferences(DeltaResponse response) throws GameException {
      int index;
      if(response.items != null) {
         for(index = 0; index < response.items.length; ++index) {
            // Each array entry wraps its value, and the item is read from getValue().
            ItemInstance item = (ItemInstance)response.items[index].getValue();
            // The key into propItemTable is the item's getPosition() value, not its own id.
            item.setTemplate((SkillProperty)propItemTable.get(Integer.valueOf(item.getPosition())));
         }
      }

      if(response.tasks != null) {
         for(index = 0; index < response.tasks.length; ++index) {
            // The popup's getId() is the key into questTable.
            ActivatableItem popup = (ActivatableItem)response.tasks[index].getValue();
            Quest quest = (Quest)questTable.get(Integer.valueOf(popup.getId()));
            // Effects and condition are keyed by the id of the quest that was found, not by the
            // popup's id.
            List effects = questEffectTable.listEffects(quest.getId());
            popup.setQuest(quest);
            popup.setEffects(effects);
            popup.setCondition(questConditionTable.findCondition(quest.getId()));
         }
      }

      return response;
   }

   /**
    * Passes straight through to userCache.fetchUsers with the caller's list.
    */
   public static List loadByIds(List userIds) throws GameException {
      return userCache.fetchUsers(userIds);
   }

   /**
    * Loads a small starting set of tables. All four loads share one try block, so a failure stops
    * the ones after it. For example, if tipTable throws, errorCodeCache and countryTable stay
    * unassigned. The error is logged, not rethrown. errorCodeCache is loaded through
    * loadIfNeeded(false) instead of load.
    */
   public static void init() {
      try {
         (dictTable = new DictTable()).load();
         (tipTable = new TipTable()).load();
         (errorCodeCache = new ErrorCodeCache()).loadIfNeeded(false);
         (countryTable = new CountryTable()).load();
      } catch (GameException e) {
         // The GameException is logged under the tag CacheMgr and then discarded, so callers of
         // init cannot see that it failed.
         Log.e("CacheMgr", e.getMessage(), e);
      }

   }

   // loads one table and moves the loading bar within the 70..90 range
   private static void initStep(CsvCache step) throws GameException {
      // load runs before the counter moves. A table that throws leaves loadProgress and the bar at
      // the previous step, and the exception leaves initAll.
      step.load();
      ++loadProgress;
      // The multiplication comes before the integer division, so small fractions are not lost.
      // With 100 entries, the fifth step gives 70 + 5*20/100 = 71, and the hundredth gives 90. An
      // empty ConfigIndex.entries makes the division throw ArithmeticException.
      GameContext.current().updateProgress(70 + loadProgress * 20 / ConfigIndex.entries.size());
   }

   // a two-key table is one step like the others
   private static void initStep(CsvTable step) throws GameException {
      // Follows the same steps as the CsvCache overload, so both kinds of table share one count
      // and one bar.
      step.load();
      ++loadProgress;
      GameContext.current().updateProgress(70 + loadProgress * 20 / ConfigIndex.entries.size());
   }

   /**
    * Starts a request for each sound the army names, then makes sure seven fixed battle sounds are
    * available through the ImageDownloader singleton. Because the names come from a HashSet, their
    * order is not fixed.
    */
   public static void preloadSounds(Army army) throws GameException {
      HashSet soundNames = army.getSoundFiles();
      Iterator iterator = soundNames.iterator();

      while(iterator.hasNext()) {
         String soundName = (String)iterator.next();
         // The new request is not stored. Constructing it is the only effect used here.
         new SimpleImageRequest(soundName);
      }

      // These seven files are requested on every call, whatever sounds the army itself uses.
      ImageDownloader.getInstance().ensureAvailable("battle_lose.ogg");
      ImageDownloader.getInstance().ensureAvailable("battle_win.ogg");
      ImageDownloader.getInstance().ensureAvailable("buff.ogg");
      ImageDownloader.getInstance().ensureAvailable("dead.ogg");
      ImageDownloader.getInstance().ensureAvailable("g_arrow.ogg");
      ImageDownloader.getInstance().ensureAvailable("knight.ogg");
      ImageDownloader.getInstance().ensureAvailable("battle_default.ogg");
   }

   /**
    * Fetches the defender and the target as users and attaches them to the world object. It then
    * refreshes the object's areas. The fetched users are matched with plain comparisons, not
    * findUserInList, so an id the fetch does not return leaves that side unset without an error.
    */
   public static void resolveBattlePair(WorldObject object) throws GameException {
      ArrayList ids = new ArrayList();
      ids.add(Integer.valueOf(object.getDefenderId()));
      // The target id is added only when it differs from the defender id. Defender 7 with target 7
      // fetches one user.
      if(!ids.contains(Integer.valueOf(object.getTargetState()))) {
         ids.add(Integer.valueOf(object.getTargetState()));
      }

      List users = userCache.fetchUsers(ids);
      Iterator iterator = users.iterator();

      // No break and no else, so when both ids are equal, one user becomes both the location and
      // the target location.
      while(iterator.hasNext()) {
         ArmyInfo user = (ArmyInfo)iterator.next();
         if(user.getId().intValue() == object.getDefenderId()) {
            object.setLocation(user);
         }

         if(user.getId().intValue() == object.getTargetState()) {
            object.setTargetLocation(user);
         }
      }

      // The refreshes run after both links are set, so they see the users just attached.
      object.refreshMainArea();
      object.refreshArea();
   }

   /**
    * resolveBattlePair must run first, because the pending and target values copied into cd are
    * read back from the object after its users are set.
    */
   public static void fillBattleEntry(WorldObject object, CityData cd) throws GameException {
      resolveBattlePair(object);
      cd.setOwner(object);
      // The pending side takes getEffectiveLocation, not the raw location set by
      // resolveBattlePair.
      cd.setPending(object.getEffectiveLocation());
      cd.setTarget(object.getTargetLocation());
   }

   /**
    * Attaches an owner to every attacker and defender group, then fills the battle city. For the
    * city it binds equipment to units, sets the scaled city entry, and sets the source and target
    * armies. A null state does nothing. Ids that isUnset reports go to npcClientPropTable. All
    * other ids must appear in the fetched users, or findUserInList throws.
    */
   public static void resolveFightInfo(BattleState state, List equips) throws GameException {
      if(state != null) {
         List ids = new ArrayList();
         Iterator groupIterator;
         TroopGroup2 group;
         if(state.getAttackers() != null) {
            groupIterator = state.getAttackers().iterator();

            while(groupIterator.hasNext()) {
               group = (TroopGroup2)groupIterator.next();
               // Only ids that are set and not yet seen are collected, so a user who appears in
               // several groups is fetched once.
               if(!ArmyInfo.isUnset(group.getGroup()) && !ids.contains(Integer.valueOf(group.getGroup()))) {
                  ids.add(Integer.valueOf(group.getGroup()));
               }
            }
         }

         if(state.getDefenders() != null) {
            groupIterator = state.getDefenders().iterator();

            while(groupIterator.hasNext()) {
               group = (TroopGroup2)groupIterator.next();
               if(!ArmyInfo.isUnset(group.getGroup()) && !ids.contains(Integer.valueOf(group.getGroup()))) {
                  ids.add(Integer.valueOf(group.getGroup()));
               }
            }
         }

         // Starts as an empty list, so the fetch is skipped when every group id is unset. In that
         // case the later passes only use npcClientPropTable and never search this list.
         Object lists = new ArrayList();
         if(!ids.isEmpty()) {
            lists = userCache.fetchUsers(ids);
         }

         if(state.getAttackers() != null) {
            groupIterator = state.getAttackers().iterator();

            while(groupIterator.hasNext()) {
               group = (TroopGroup2)groupIterator.next();
               if(!ArmyInfo.isUnset(group.getGroup())) {
                  // Every id that is set was collected above, so this lookup fails only if
                  // fetchUsers leaves out a requested user.
                  group.setOwner(findUserInList(group.getGroup(), (List)lists));
               } else {
                  group.setOwner(npcClientPropTable.loadFile(group.getGroup()));
               }
            }
         }

         if(state.getDefenders() != null) {
            groupIterator = state.getDefenders().iterator();

            while(groupIterator.hasNext()) {
               group = (TroopGroup2)groupIterator.next();
               if(!ArmyInfo.isUnset(group.getGroup())) {
                  group.setOwner(findUserInList(group.getGroup(), (List)lists));
               } else {
                  group.setOwner(npcClientPropTable.loadFile(group.getGroup()));
               }
            }
         }

         // A state without a battle city skips everything below. The groups above already have
         // their owners.
         BattleInfo battleInfo = state.getBattleCity();
         if(battleInfo != null) {
            // Attackers and defenders share the same equipment list, and each unit is matched by
            // equip id.
            linkEntries(battleInfo.getAttackers(), equips);
            linkEntries(battleInfo.getDefenders(), equips);
            // The city entry is chosen by the battle's rank together with its target id.
            battleInfo.setCity(fiefScaleCache.getScaledEntry(battleInfo.getRank(), battleInfo.getTargetId()));
            // The variable is reused to hold a second, separate batch: the ids returned by
            // getMinPower and getMaxPower, which are treated as user ids here.
            lists = new ArrayList();
            // A min-power id that isUnset reports is not fetched. It is loaded from
            // npcClientPropTable further down.
            if(!ArmyInfo.isUnset(battleInfo.getMinPower())) {
               ((List)lists).add(Integer.valueOf(battleInfo.getMinPower()));
            }

            if(!ArmyInfo.isUnset(battleInfo.getMaxPower())) {
               ((List)lists).add(Integer.valueOf(battleInfo.getMaxPower()));
            }

            // Stays empty when both ids are unset, and no lookup reads it in that case.
            List owners = new ArrayList();
            if(!((List)lists).isEmpty()) {
               owners = userCache.fetchUsers((List)lists);
            }

            if(!ArmyInfo.isUnset(battleInfo.getMinPower())) {
               battleInfo.setSourceArmy(findUserInList(battleInfo.getMinPower(), owners));
            } else {
               // The unset value itself is the key passed to npcClientPropTable.
               battleInfo.setSourceArmy(npcClientPropTable.loadFile(battleInfo.getMinPower()));
            }

            if(!ArmyInfo.isUnset(battleInfo.getMaxPower())) {
               battleInfo.setTargetArmy(findUserInList(battleInfo.getMaxPower(), owners));
            } else {
               battleInfo.setTargetArmy(npcClientPropTable.loadFile(battleInfo.getMaxPower()));
            }
         }

      }
   }

   /**
    * Binds each unit to every equipment entry with the same equip id. There is no break, so
    * duplicate equip ids call bindHero once per match. A null or empty list on either side does
    * nothing. The work grows with units times equipment.
    */
   private static void linkEntries(List units, List equips) {
      if(units != null && equips != null && !units.isEmpty() && !equips.isEmpty()) {
         Iterator unitIterator = units.iterator();

         while(unitIterator.hasNext()) {
            ArmyUnitFactory unit = (ArmyUnitFactory)unitIterator.next();
            Iterator equipIterator = equips.iterator();

            while(equipIterator.hasNext()) {
               Equipment equip = (Equipment)equipIterator.next();
               // Equip ids are compared as primitive values with ==.
               if(equip.getEquipId() == unit.getEquipId()) {
                  unit.bindHero(equip);
               }
            }
         }

      }
   }

   /**
    * Returns null when the building table throws, and the caller must handle the null.
    */
   public static BuildingProp getBuildingProp(int id) {
      try {
         return (BuildingProp)buildingPropTable.get(Integer.valueOf(id));
      } catch (GameException e) {
         return null;
      }
   }

   /**
    * Asks familyCache for the entries with these ids and returns them without changes.
    */
   public static List loadSecondary(List ids) throws GameException {
      return familyCache.getFamilies(ids);
   }

   /**
    * Loads every table in a fixed order and then starts a CacheResetTask on a new thread,
    * returning without waiting for it. Each field is assigned inside the call argument before its
    * load runs, so a table that fails to load is still in its field. The GameException then stops
    * every later step, and the later fields keep whatever they held before. tipTable and
    * errorCodeCache are set only by init. dictTable and countryTable get new instances here.
    */
   public static void initAll() throws GameException {
      // Reset so that a second run of initAll starts the bar at 70 again.
      loadProgress = 0;
      // Each table is constructed and assigned to its field before initStep loads it.
      initStep(dictTable = new DictTable());
      initStep(userTable = new UserTable());
      // Not a load step, so it does not move the progress count.
      tileCache = TileCache.getInstance();
      initStep(levelUpDescTable = new LevelUpDescTable());
      initStep(propItemTable = new PropItemTable());
      initStep(machinePropCache = new MachinePropCache());
      initStep(propRouletteV1Table = new PropRouletteV1Table());
      initStep(propRouletteCommonTable = new PropRouletteCommonTable());
      initStep(propRouletteItemTable = new PropRouletteItemTable());
      initStep(worldLevelPropTable = new WorldLevelPropTable());
      initStep(propBoxSource = new PropBoxSource());
      // Must be set before any resolver runs. It is created without a load step.
      userCache = new UserCache();
      initStep(npcClientPropTable = new NpcClientPropTable());
      initStep(userCommonConfig = new UserCommonConfig());
      initStep(guildPropCache = new GuildPropCache());
      initStep(guildLevelUpMaterialCache = new GuildLevelUpMaterialCache());
      initStep(guildCommonConfigCache = new GuildCommonConfigCache());
      // Not loaded here, and not counted toward progress.
      familyCache = new FamilyCache();
      initStep(buildingPropTable = new BuildingPropTable());
      initStep(buildingTypeTable = new BuildingTypeTable());
      initStep(buildingBuyCostTable = new BuildingBuyCostTable());
      initStep(requirementTable = new RequirementTable());
      initStep(buildingEffectTable = new BuildingEffectTable());
      initStep(buildingStatusTable = new BuildingStatusTable());
      initStep(propFiefCache = new PropFiefCache());
      initStep(propFiefBlankTable = new PropFiefBlankTable());
      initStep(fiefPropCache = new FiefPropCache());
      initStep(propTroopTable = new PropTroopTable());
      initStep(pokerPriceTable = new PokerPriceTable());
      initStep(pokerConfigTable = new PokerConfigTable());
      initStep(manorDraftTable = new ManorDraftTable());
      initStep(manorDraftResourceTable = new ManorDraftResourceTable());
      initStep(fiefScaleCache = new FiefScaleCache());
      initStep(cityPropTable = new CityPropTable());
      initStep(holyPropTable = new HolyPropTable());
      initStep(holyFiefTable = new HolyFiefTable());
      initStep(holyTroopTable = new HolyTroopTable());
      initStep(troopNameTable = new TroopNameTable());
      initStep(troopDescTable = new TroopDescTable());
      initStep(plunderTable = new PlunderTable());
      initStep(heroLevelupTable = new HeroLevelupTable());
      initStep(heroQualityTable = new HeroQualityTable());
      initStep(heroPropTable = new HeroPropTable());
      initStep(heroEnhanceTable = new HeroEnhanceTable());
      initStep(heroTroopNameTable = new HeroTroopNameTable());
      initStep(badgeTable = new BadgeTable());
      initStep(chestTable = new ChestTable());
      initStep(chestRewardTable = new ChestRewardTable());
      initStep(equipmentForgeEffectTable = new EquipmentForgeEffectTable());
      initStep(buildingTable = new BuildingTable());
      initStep(skillUpgradeTable = new SkillUpgradeTable());
      initStep(heroCommonConfigTable = new HeroCommonConfigTable());
      initStep(heroTypeTable = new HeroTypeTable());
      initStep(heroDevourExpTable = new HeroDevourExpTable());
      initStep(heroEvolveTable = new HeroEvolveTable());
      initStep(buildingCostTable = new BuildingCostTable());
      initStep(arenaRewardTable = new ArenaRewardTable());
      initStep(arenaTroopTable = new ArenaTroopTable());
      initStep(heroTable = new HeroTable());
      initStep(abandonExpToItemTable = new AbandonExpToItemTable());
      initStep(propHeroFavourSource = new PropHeroFavourSource());
      initStep(taskRecord = new TaskRecord());
      initStep(heroAptitudeTable = new HeroAptitudeTable());
      initStep(equipmentDescTable = new EquipmentDescTable());
      initStep(propEquipmentTable = new PropEquipmentTable());
      initStep(equipmentTypeTable = new EquipmentTypeTable());
      initStep(equipmentInitTable = new EquipmentInitTable());
      initStep(equipmentEffectTable = new EquipmentEffectTable());
      initStep(equipmentLevelupTable = new EquipmentLevelupTable());
      initStep(equipmentForgeTable = new EquipmentForgeTable());
      initStep(equipmentCommonConfig = new EquipmentCommonConfig());
      initStep(equipmentInsertItemTable = new EquipmentInsertItemTable());
      initStep(equipmentInsertItemEffectTable = new EquipmentInsertItemEffectTable());
      initStep(shopTable = new ShopTable());
      initStep(equipmentSealTable = new EquipmentSealTable());
      initStep(shopItemTable = new ShopItemTable());
      initStep(arenaLevelTable = new ArenaLevelTable());
      initStep(arenaTable = new ArenaTable());
      initStep(heroExpTable = new HeroExpTable());
      initStep(propActTable = new PropActTable());
      initStep(propActSpoilsTable = new PropActSpoilsTable());
      initStep(propActTypeTable = new PropActTypeTable());
      initStep(propCampaignTable = new PropCampaignTable());
      initStep(propCampaignBossTable = new PropCampaignBossTable());
      initStep(propCampaignModeTable = new PropCampaignModeTable());
      initStep(propCampaignSpoilsTable = new PropCampaignSpoilsTable());
      initStep(campaignTroopTable = new CampaignTroopTable());
      initStep(taskTable = new TaskTable());
      // The session loaders are set between table loads. Any table loaded after this point may
      // rely on SessionData.gameDataLoader already being set.
      SessionData.gameDataLoader = new EntryRegistry();
      // Replaces the CountryTable created by init with a freshly loaded instance.
      initStep(countryTable = new CountryTable());
      initStep(zoneClientPropTable = new ZoneClientPropTable());
      initStep(campaignTable = new CampaignTable());
      initStep(questTable = new QuestTable());
      initStep(questEffectTable = new QuestEffectTable());
      initStep(questConditionTable = new QuestConditionTable());
      initStep(buildingStoreTable = new BuildingStoreTable());
      initStep(armEnhancePropTable = new ArmEnhancePropTable());
      initStep(armEnhanceCostTable = new ArmEnhanceCostTable());
      // Set between two table loads. Only the tables after this line load while it is set.
      SessionData.pageLoader = new TroopStateManager();
      initStep(checkinRewardTable = new CheckinRewardTable());
      initStep(propWeightTable = new PropWeightTable());
      initStep(vipTable = new VipTable());
      initStep(vipRewardTable = new VipRewardTable());
      initStep(heroRecruitExchangeTable = new HeroRecruitExchangeTable());
      initStep(arenaRankTable = new ArenaRankTable());
      initStep(firstRechargeCache = new FirstRechargeCache());
      initStep(manorLocationTable = new ManorLocationTable());
      initStep(campaignSpoilsAppendTable = new CampaignSpoilsAppendTable());
      initStep(cityTable = new CityTable());
      initStep(mapBlockTable = new MapBlockTable());
      initStep(mapTileTable = new MapTileTable());
      initStep(mapFeatureTable = new MapFeatureTable());
      initStep(eventEntryCache = new EventEntryCache());
      initStep(propUiTextTable = new PropUiTextTable());
      initStep(honorRankTable = new HonorRankTable());
      initStep(rankTable = new RankTable());
      initStep(rechargeStateTable = new RechargeStateTable());
      initStep(chargeCommonConfigTable = new ChargeCommonConfigTable());
      initStep(doubleChargeTable = new DoubleChargeTable());
      initStep(pokerReinforceTable = new PokerReinforceTable());
      initStep(holyCategoryTable = new HolyCategoryTable());
      initStep(arenaNpcTable = new ArenaNpcTable());
      initStep(arenaRewardResetTable = new ArenaRewardResetTable());
      initStep(manorReviveTable = new ManorReviveTable());
      initStep(shopList = new ShopList());
      initStep(treasureTable = new TreasureTable());
      initStep(activityTable = new ActivityTable());
      initStep(rewardCache = new RewardCache());
      initStep(currencyBoxTable = new CurrencyBoxTable());
      initStep(strongerPropTable = new StrongerPropTable());
      initStep(trainingRewardTable = new TrainingRewardTable());
      initStep(heroFavourTable = new HeroFavourTable());
      initStep(heroFavourConvertTable = new HeroFavourConvertTable());
      initStep(fiefBuffTable = new FiefBuffTable());
      initStep(holyLimitTable = new HolyLimitTable());
      initStep(countryRankRewardTable = new CountryRankRewardTable());
      // The last counted step. When it succeeds, the bar reaches 90 only if the number of steps
      // equals ConfigIndex.entries.size().
      initStep(equipmentInsertItemDescTable = new EquipmentInsertItemDescTable());
      (new Thread(new CacheResetTask())).start();
   }

   /**
    * Returns null when the badge table throws, instead of passing the exception on.
    */
   public static Badge getBadgeById(int id) {
      try {
         return (Badge)badgeTable.get(Integer.valueOf(id));
      } catch (GameException e) {
         return null;
      }
   }

   /**
    * Fills each notice from its rank board according to the level value. Levels 3 and 5 get a
    * skill keyed by the tier. Levels 2, 4, 16 and 17, and any other level except 15, are left as
    * they are. The list is changed in place and returned. A failed lookup throws and stops the
    * loop.
    */
   public static List queryCostList(List notices) throws GameException {
      Iterator iterator = notices.iterator();

      // The outer loop runs exactly once, because the return follows the inner loop.
      while(true) {
         while(iterator.hasNext()) {
            GuildNotice notice = (GuildNotice)iterator.next();
            int kind = notice.getRankBoard().getLevel().intValue();
            if (kind != 3 && kind != 5) {
               // These levels are checked only so that they are excluded. Nothing is set for them.
               if (kind != 2 && kind != 4 && kind != 16 && kind != 17) {
                  if (kind == 15) {
                     // For level 15 the tier picks the path. Tier 1 or 3 stores the first id as a
                     // plain value. Any other tier, for example tier 2 with ids [7, 12], sets
                     // building 7 and skill 12.
                     if (notice.getRankBoard().getTier().intValue() != 1 && notice.getRankBoard().getTier().intValue() != 3) {
                        notice.setBuilding((BuildingProp)buildingPropTable.get(Integer.valueOf(notice.getRankBoard().getIdAt(0).intValue())));
                        notice.setSkill((SkillProperty)propItemTable.get(Integer.valueOf(notice.getRankBoard().getIdAt(1).intValue())));
                     } else {
                        notice.setValue(notice.getRankBoard().getIdAt(0).intValue());
                     }
                  }
               }
            } else {
               // For levels 3 and 5 the tier number itself is the skill key.
               notice.setSkill((SkillProperty)propItemTable.get(Integer.valueOf(notice.getRankBoard().getTier().intValue())));
            }
         }

         return notices;
      }
   }

   /**
    * Returns null when the forge-effect table throws, so callers must test the result.
    */
   public static EquipTemplate getEquipTemplate(int id) {
      try {
         return (EquipTemplate)equipmentForgeEffectTable.get(Integer.valueOf(id));
      } catch (GameException e) {
         return null;
      }
   }

   /**
    * Attaches to each notice the user named by its rank board id, using one fetch for all the
    * distinct ids. The caller's list is changed in place and must support Iterator.remove.
    */
   public static List resolveOwners(List notices) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = notices.iterator();

      while(iterator.hasNext()) {
         GuildNotice notice = (GuildNotice)iterator.next();
         // Duplicate ids are skipped, so notices from the same user share one fetched entry.
         int id = notice.getRankBoard().getId().intValue();
         if(!ids.contains(Integer.valueOf(id))) {
            ids.add(Integer.valueOf(id));
         }
      }

      List users = userCache.fetchUsers(ids);
      iterator = notices.iterator();

      while(iterator.hasNext()) {
         GuildNotice notice = (GuildNotice)iterator.next();
         Iterator userIterator = users.iterator();

         // The loop stops at the first user whose id matches.
         while(userIterator.hasNext()) {
            ArmyInfo user = (ArmyInfo)userIterator.next();
            if(user.getId().intValue() == notice.getRankBoard().getId().intValue()) {
               notice.setArmy(user);
               break;
            }
         }

         // notices whose owner could not be found are dropped
         if(notice.getArmy() == null) {
            iterator.remove();
         }
      }

      return notices;
   }

   /**
    * Links the defender and target users of each world object, then refreshes its areas. A null or
    * empty list does nothing. The defender must be among the fetched users, or findUserInList
    * throws.
    */
   public static void resolveBattleGroups(List list) throws GameException {
      if(list != null && !list.isEmpty()) {
         ArrayList ids = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            WorldObject object = (WorldObject)iterator.next();
            // The int is boxed automatically, so contains compares Integer values here as well.
            if(!ids.contains(object.getDefenderId())) {
               ids.add(Integer.valueOf(object.getDefenderId()));
            }

            // Target ids of zero or below are still added to the fetch, but the lookup below skips
            // them.
            if(!ids.contains(object.getTargetState())) {
               ids.add(Integer.valueOf(object.getTargetState()));
            }
         }

         List users = userCache.fetchUsers(ids);
         iterator = list.iterator();

         while(iterator.hasNext()) {
            WorldObject object = (WorldObject)iterator.next();
            object.setLocation(findUserInList(object.getDefenderId(), users));
            // Only positive target ids are linked. Any other value leaves the target location as
            // it was.
            if(object.getTargetState() > 0) {
               object.setTargetLocation(findUserInList(object.getTargetState(), users));
            }

            object.refreshMainArea();
            object.refreshArea();
         }

      }
   }

   /**
    * Attaches a world object from familyCache to each notice whose level is 18. Its parameter
    * value is matched against each entry's type id. A notice with a parameter of zero or below, or
    * with no matching entry, keeps no world object.
    */
   public static void resolveTools(List list) throws GameException {
      if(list != null && !list.isEmpty()) {
         List ids = new ArrayList();
         Iterator iterator = list.iterator();

         int paramValue;
         while(iterator.hasNext()) {
            GuildNotice notice = (GuildNotice)iterator.next();
            // Only level 18 notices take part, in both the collecting pass and the matching pass.
            if(18 == notice.getRankBoard().getLevel().intValue()) {
               paramValue = notice.getRankBoard().getParamValue();
               if(paramValue > 0 && !ids.contains(Integer.valueOf(paramValue))) {
                  ids.add(Integer.valueOf(paramValue));
               }
            }
         }

         // With no usable parameter the familyCache call is skipped completely.
         if(!ids.isEmpty()) {
            List families = familyCache.getFamilies(ids);
            Iterator noticeIterator = list.iterator();

            while(noticeIterator.hasNext()) {
               GuildNotice notice = (GuildNotice)noticeIterator.next();
               if(18 == notice.getRankBoard().getLevel().intValue()) {
                  paramValue = notice.getRankBoard().getParamValue();
                  Iterator familyIterator = families.iterator();

                  while(familyIterator.hasNext()) {
                     WorldObjectInfo wo = (WorldObjectInfo)familyIterator.next();
                     // The first entry whose type id matches wins, and the search stops there.
                     if(wo.getTypeId() == paramValue) {
                        notice.setWorldObject(wo);
                        break;
                     }
                  }
               }
            }
         }

      }
   }

   /**
    * The guilds of a search: each gets its leader and the row of its level.
    */
   public static void cacheMembers(List list) throws GameException {
      // One leader id is added per entry, with no duplicate check, so two guilds with the same
      // leader add the id twice.
      List ids = new ArrayList();
      for(Object o : list) {
         ids.add(Integer.valueOf(((GuildEntry)o).getGuild().getLeaderId()));
      }
      // An empty list skips the fetch. The loop below then has nothing to do.
      List users = ids.isEmpty() ? ids : userCache.fetchUsers(ids);
      for(Object o : list) {
         GuildEntry entry = (GuildEntry)o;
         // Throws through findUserInList when a leader is missing from the fetched users. That
         // stops the loop and leaves the later entries unfilled.
         entry.setLeader(findUserInList(entry.getGuild().getLeaderId(), users));
         // The guild's stage is the key into guildPropCache.
         entry.setPropRow(guildPropCache.loadFile(entry.getGuild().getStage()));
      }
   }

   /**
    * An unset user id is left out of the fetch and is loaded as an NPC record below.
    */
   public static void resolveMemberGroups(List list) throws GameException {
      // A null or empty list does nothing.
      if(list != null && !list.isEmpty()) {
         List ids = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            MemberGroup group = (MemberGroup)iterator.next();
            // Each user id that is set is collected once, and the boxed value is compared through
            // contains.
            if(!ArmyInfo.isUnset(group.getUserId()) && !ids.contains(group.getUserId())) {
               ids.add(Integer.valueOf(group.getUserId()));
            }
         }

         // When every id in the list is unset, this whole block is skipped, and those groups get
         // no owner at all.
         if(!ids.isEmpty()) {
            List users = userCache.fetchUsers(ids);
            iterator = list.iterator();

            while(iterator.hasNext()) {
               MemberGroup group = (MemberGroup)iterator.next();
               // Unset ids are still passed to npcClientPropTable as keys.
               if(ArmyInfo.isUnset(group.getUserId())) {
                  group.setOwner(npcClientPropTable.loadFile(group.getUserId()));
               } else {
                  group.setOwner(findUserInList(group.getUserId(), users));
               }
            }
         }

      }
   }

   /**
    * Sets the owner and target of each report. Ids that are set come from batched user fetches,
    * and the rest come from npcClientPropTable. A null or empty list does nothing. A user id
    * missing from the fetched users leaves that side unset, with no exception.
    */
   public static void resolveArmyReports(List list) throws GameException {
      if(list != null && !list.isEmpty()) {
         ArrayList ids = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            ArmyReport report = (ArmyReport)iterator.next();
            // Owner and target ids go into one shared list, so a user who appears on both sides is
            // fetched once.
            if(!ArmyInfo.isUnset(report.getOwnerId()) && !ids.contains(report.getOwnerId())) {
               ids.add(Integer.valueOf(report.getOwnerId()));
            }

            if(!ArmyInfo.isUnset(report.getTargetOwnerId()) && !ids.contains(report.getTargetOwnerId())) {
               ids.add(Integer.valueOf(report.getTargetOwnerId()));
            }
         }

         // The capacity of 1 is only a starting size, and the list grows as the batches add to it.
         ArrayList users = new ArrayList(1);

         // users are fetched in batches of ten ids
         for(int start = 0; start < ids.size(); start += 10) {
            // With 23 ids the batches are [0,10), [10,20) and [20,23). The end index is capped at
            // the size so the last sublist stays in range. With no ids the loop does not run.
            List sub = ids.subList(start, start + 10 > ids.size()?ids.size():start + 10);
            users.addAll(userCache.fetchUsers(sub));
         }

         iterator = list.iterator();

         while(iterator.hasNext()) {
            ArmyReport report = (ArmyReport)iterator.next();
            // The owner is looked up only when it is set. The first matching user is used.
            if(!ArmyInfo.isUnset(report.getOwnerId())) {
               Iterator userIterator = users.iterator();

               while(userIterator.hasNext()) {
                  ArmyInfo user = (ArmyInfo)userIterator.next();
                  if(user.getId().intValue() == report.getOwnerId()) {
                     report.setOwner(user);
                     break;
                  }
               }
            } else {
               // An unset owner id is used directly as the npcClientPropTable key.
               report.setOwner(npcClientPropTable.loadFile(report.getOwnerId()));
            }

            // The target uses the same rule as the owner, with the two branches in the opposite
            // order.
            if(ArmyInfo.isUnset(report.getTargetOwnerId())) {
               report.setTarget(npcClientPropTable.loadFile(report.getTargetOwnerId()));
            } else {
               Iterator targetIterator = users.iterator();

               while(targetIterator.hasNext()) {
                  ArmyInfo user = (ArmyInfo)targetIterator.next();
                  if(user.getId().intValue() == report.getTargetOwnerId()) {
                     report.setTarget(user);
                     break;
                  }
               }
            }
         }

      }
   }

   /**
    * Fetches world object details from ServerApi for the distinct keys and attaches the matching
    * object to each info. An empty list, as judged by ListUtil.isEmpty, does nothing. An info with
    * no matching object is left unchanged.
    */
   public static void resolveCityGeoInfos(List list) throws GameException {
      // Keys are long values, so they are boxed as Long for the contains check and for the
      // request.
      if(!ListUtil.isEmpty(list)) {
         List ids = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            CityGeoInfo info = (CityGeoInfo)iterator.next();
            if(!ids.contains(Long.valueOf(info.getKey()))) {
               ids.add(Long.valueOf(info.getKey()));
            }
         }

         // One batch request covers every distinct key, however many infos share a key.
         List objects = ServerApi.getInstance().batchQueryDetails(ids);
         iterator = list.iterator();

         while(iterator.hasNext()) {
            CityGeoInfo info = (CityGeoInfo)iterator.next();
            Iterator objectIterator = objects.iterator();

            while(objectIterator.hasNext()) {
               WorldObject object = (WorldObject)objectIterator.next();
               // A key matches when it equals the object's getObjectId(). The first match wins.
               if(info.getKey() == object.getObjectId()) {
                  info.setCallback(object);
                  break;
               }
            }
         }

      }
   }

   /**
    * Works in two phases. The first treats each item's getDeadline() value as an object id,
    * fetches those objects from ServerApi and sets them as owners. The second fetches users for
    * the state and flag ids. Nothing checks for an empty list, so both requests are sent even when
    * the list is empty.
    */
   public static void resolveCityData(List list) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         CityData data = (CityData)iterator.next();
         // Deadline values are boxed as Long because getObjectId is compared against them as a
         // long.
         if(!ids.contains(Long.valueOf(data.getDeadline()))) {
            ids.add(Long.valueOf(data.getDeadline()));
         }
      }

      List objects = ServerApi.getInstance().batchQueryDetails(ids);
      Iterator dataIterator = list.iterator();

      WorldObject object;
      while(dataIterator.hasNext()) {
         CityData cd = (CityData)dataIterator.next();
         Iterator objectIterator = objects.iterator();

         while(objectIterator.hasNext()) {
            object = (WorldObject)objectIterator.next();
            // An item with no matching object keeps its previous owner. This phase does not throw.
            if(cd.getDeadline() == object.getObjectId()) {
               cd.setOwner(object);
               break;
            }
         }
      }

      // A new list for the user phase, so object ids and user ids never mix.
      ids = new ArrayList();
      dataIterator = list.iterator();

      while(dataIterator.hasNext()) {
         CityData cd = (CityData)dataIterator.next();
         // State and flag ids share one list, so a user who appears in both is fetched once.
         if(!ids.contains(Integer.valueOf(cd.getState()))) {
            ids.add(Integer.valueOf(cd.getState()));
         }

         if(!ids.contains(Integer.valueOf(cd.getFlag()))) {
            ids.add(Integer.valueOf(cd.getFlag()));
         }
      }

      // Unlike in the other resolvers, unset ids are not filtered out here, so every id goes to
      // userCache.
      List users = userCache.fetchUsers(ids);
      dataIterator = list.iterator();

      while(dataIterator.hasNext()) {
         CityData cd = (CityData)dataIterator.next();
         // The flag user becomes pending and the state user becomes the target. A missing user
         // throws and stops the loop partway.
         cd.setPending(findUserInList(cd.getFlag(), users));
         cd.setTarget(findUserInList(cd.getState(), users));
      }

   }

   /**
    * Links the first and second users of each record. Unset ids are loaded from
    * npcClientPropTable. The fetch runs even when every id is unset and the list sent is empty.
    */
   public static void resolveArmyRecords(List list) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         ArmyRecord record = (ArmyRecord)iterator.next();
         if(!ArmyInfo.isUnset(record.getFirstId()) && !ids.contains(record.getFirstId())) {
            ids.add(Integer.valueOf(record.getFirstId()));
         }

         if(!ArmyInfo.isUnset(record.getSecondId()) && !ids.contains(record.getSecondId())) {
            ids.add(Integer.valueOf(record.getSecondId()));
         }
      }

      // A set id that this fetch does not return makes findUserInList throw below.
      List users = userCache.fetchUsers(ids);
      iterator = list.iterator();

      while(iterator.hasNext()) {
         ArmyRecord record = (ArmyRecord)iterator.next();
         // The second side is filled before the first. If the first-side lookup throws, the
         // current record already has its second side.
         if(ArmyInfo.isUnset(record.getSecondId())) {
            record.setSecond(npcClientPropTable.loadFile(record.getSecondId()));
         } else {
            record.setSecond(findUserInList(record.getSecondId(), users));
         }

         // The first side uses the same rule of unset ids going to npcClientPropTable.
         if(ArmyInfo.isUnset(record.getFirstId())) {
            record.setFirst(npcClientPropTable.loadFile(record.getFirstId()));
         } else {
            record.setFirst(findUserInList(record.getFirstId(), users));
         }
      }

   }

   /**
    * Takes the counter's amount as the attacker id and its quantity as the defender id, and links
    * both sides. A null or empty list does nothing. A set id missing from the fetched users throws
    * through findUserInList.
    */
   public static void resolveAttackNotices(List list) throws GameException {
      if(list != null && !list.isEmpty()) {
         ArrayList ids = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            AttackNotice notice = (AttackNotice)iterator.next();
            CounterInfo counter = notice.getCounter();
            // The Integer objects are added as they are, without re-boxing, and contains compares
            // them by value.
            if(!ArmyInfo.isUnset(counter.getAmount().intValue()) && !ids.contains(counter.getAmount())) {
               ids.add(counter.getAmount());
            }

            if(!ArmyInfo.isUnset(counter.getQuantity().intValue()) && !ids.contains(counter.getQuantity())) {
               ids.add(counter.getQuantity());
            }
         }

         // Sent even when every id is unset and the list is empty.
         List users = userCache.fetchUsers(ids);
         iterator = list.iterator();

         while(iterator.hasNext()) {
            AttackNotice notice = (AttackNotice)iterator.next();
            CounterInfo counter = notice.getCounter();
            // Unset attacker ids use the npcClientPropTable record as the attacker.
            if(ArmyInfo.isUnset(counter.getAmount().intValue())) {
               notice.setAttacker(npcClientPropTable.loadFile(counter.getAmount().intValue()));
            } else {
               notice.setAttacker(findUserInList(counter.getAmount().intValue(), users));
            }

            if(ArmyInfo.isUnset(counter.getQuantity().intValue())) {
               notice.setDefender(npcClientPropTable.loadFile(counter.getQuantity().intValue()));
            } else {
               notice.setDefender(findUserInList(counter.getQuantity().intValue(), users));
            }
         }

      }
   }

   /**
    * Sets each group's owner from the owner id in its detail. There is no unset filter and no null
    * or empty check. A missing user throws and stops at that group.
    */
   public static void resolveCityGroups(List list) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         CityGroup group = (CityGroup)iterator.next();
         // The owner id is an Integer object, so contains compares by value and duplicates are
         // dropped.
         if(!ids.contains(group.getDetail().getOwnerId())) {
            ids.add(group.getDetail().getOwnerId());
         }
      }

      // One fetch serves every group. The list is empty when the input is empty.
      List users = userCache.fetchUsers(ids);
      iterator = list.iterator();

      while(iterator.hasNext()) {
         CityGroup group = (CityGroup)iterator.next();
         // The same owner id always resolves to the same fetched user object.
         group.setOwner(findUserInList(group.getDetail().getOwnerId().intValue(), users));
      }

   }

   /**
    * Treats each member's getLevel() value as a user id, fetches those users and sets the matching
    * one as the member's target. A member whose id is not returned keeps its previous target, with
    * no exception.
    */
   public static void resolveTeamMembers(List list) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         TeamMember member = (TeamMember)iterator.next();
         // getLevel returns an Integer object here, so contains compares by value.
         if(!ids.contains(member.getLevel())) {
            ids.add(member.getLevel());
         }
      }

      List users = userCache.fetchUsers(ids);
      Iterator memberIterator = list.iterator();

      while(memberIterator.hasNext()) {
         TeamMember member = (TeamMember)memberIterator.next();
         Iterator userIterator = users.iterator();

         while(userIterator.hasNext()) {
            ArmyInfo user = (ArmyInfo)userIterator.next();
            // Both sides are unboxed to int for the comparison. The loop stops at the first match.
            if(user.getId().intValue() == member.getLevel().intValue()) {
               member.setTarget(user);
               break;
            }
         }
      }

   }

   /**
    * Sets the fetched user as the owner of every group whose getId() equals that user's id. Groups
    * whose id is not returned keep their previous owner.
    */
   public static void resolveGroups(List list) throws GameException {
      ArrayList ids = new ArrayList();
      Iterator iterator = list.iterator();

      Group2 group;
      while(iterator.hasNext()) {
         group = (Group2)iterator.next();
         if(!ids.contains(Integer.valueOf(group.getId()))) {
            ids.add(Integer.valueOf(group.getId()));
         }
      }

      // One fetch covers all the distinct group ids.
      List users = userCache.fetchUsers(ids);
      Iterator userIterator = users.iterator();

      // Users are the outer loop, and groups the inner one with no break. Every group that shares
      // an id gets the same user, so duplicates in the list are all filled.
      while(userIterator.hasNext()) {
         ArmyInfo user = (ArmyInfo)userIterator.next();
         Iterator groupIterator = list.iterator();

         while(groupIterator.hasNext()) {
            group = (Group2)groupIterator.next();
            // The user's boxed id is unboxed to int before it is compared with the group id.
            if(user.getId().intValue() == group.getId()) {
               group.setOwner(user);
            }
         }
      }

   }
}
