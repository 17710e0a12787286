/*
 * Represents one map object, keyed by a 64-bit object id, built from a TeamInfo message by
 * fromMessage and then filled in by setters and the refresh methods. Most answers are worked out
 * on each call by combining its own fields with the logged-in user in SessionData and lookup
 * tables in CacheManager: battle role, names, resource and building data, plunder amounts and
 * protection. The owner config decides whether the object is a player city, a resource point or
 * neither. Membership in the holy fief table marks it as a territory, and many name and level
 * lookups try that table first. Equality, hashing and ordering use only the object id.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.AttrType;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.message2.BuildingStatusType;
import com.branelia.sgqlz.uc.message2.ItemCount;
import com.branelia.sgqlz.uc.message2.RankSummary;
import com.branelia.sgqlz.uc.message2.RoleStatus;
import com.branelia.sgqlz.uc.message2.TeamInfo;
import com.branelia.sgqlz.uc.util.BattleStatCalc;
import com.branelia.sgqlz.uc.util.NumFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Comparable is raw, so compareTo casts its argument to WorldObject; comparing with another type
 * throws ClassCastException.
 */
public final class WorldObject
implements Comparable {
    /**
     * getMainId and getSubId read the upper and lower 32 bits separately, and hashCode folds both
     * halves together.
     */
    private long objectId;
    /**
     * Compared with the user's id to decide whether the object is the user's own; isOccupied
     * treats any value above zero as a holder.
     */
    private int defenderId;
    private int baseLevel;
    /**
     * Used as the attacking side's id: the role methods compare it with the user's id and check
     * whether it is an NPC id.
     */
    private int targetState;
    /**
     * Battle state bits passed to BattleRules.isRunning; only getBattleStateKey combines them with
     * subState first.
     */
    private int flags;
    private int subState;
    /**
     * getTotalTroops adds this to the size of the troops list; refreshTroops queries the server
     * only while both are above zero.
     */
    protected int troopCount;
    private ArmyInfo location;
    private ArmyInfo targetLocation;
    /**
     * Set only through setCityInfo. When present, it overrides baseLevel in getLevel and drives
     * the player-city level, name and resource lookups.
     */
    private BuildingInfo cityInfo;
    private Building buildingInfo;
    /**
     * Resolved in fromMessage. getBaseLevel, calcPlunder's callers and the name methods read it
     * without a null check, so it must be set before they run.
     */
    private BuildingConfig owner;
    private Notice mainArea;
    private Notice area;
    private RankSummary protectStatus;
    private List troops;
    private List statusList;
    /**
     * When it equals the duel attack code, the role methods stop before the shop-slot and area
     * checks.
     */
    private int duelType;
    private TerritoryProp prop;
    /**
     * Set by markNotified; nothing in this class clears it.
     */
    private boolean notified;

    /**
     * The owner config comes from fiefPropCache under key 0 for holy fiefs and under the message
     * level otherwise. Detail and items are read only when present, leaving buildingInfo and
     * troops null otherwise. Locations, areas, cityInfo and status fields stay unset until their
     * setters or refresh methods run.
     */
    public static WorldObject fromMessage(TeamInfo teamInfo) throws GameException {
        WorldObject worldObject = new WorldObject();
        worldObject.objectId = teamInfo.getCreatedAt();
        if (CacheManager.holyFiefTable.hasFief(worldObject.objectId)) {
            worldObject.owner = (BuildingConfig)CacheManager.fiefPropCache.get(Integer.valueOf(0));
        } else {
            worldObject.owner = (BuildingConfig)CacheManager.fiefPropCache.get(Integer.valueOf(teamInfo.getLevel()));
        }
        if (teamInfo.hasDetail()) {
            worldObject.buildingInfo = Building.fromMessage(teamInfo.getDetail());
        }
        worldObject.defenderId = teamInfo.getRank();
        worldObject.baseLevel = teamInfo.getScore();
        worldObject.flags = teamInfo.getCost();
        worldObject.subState = teamInfo.getPower();
        if (teamInfo.hasItems()) {
            worldObject.troops = ItemListMapper.map(teamInfo.getItems());
        }
        worldObject.troopCount = teamInfo.getGold();
        worldObject.targetState = teamInfo.getCount();
        worldObject.duelType = teamInfo.getGems();
        return worldObject;
    }

    /**
     * Returns 1 when the user is the attacker. Returns 2 when the user's shop slot holds the
     * attacker's hero but not the defender's. Returns 3 for the home-area cases below, and -1
     * otherwise. Every role needs a running battle, and a duel rules out 2 and 3 but not 1,
     * because the user check comes first.
     */
    private int getAttackKind() {
        int n = -1;
        if (!BattleRules.isRunning(this.flags)) return n;
        if (this.targetState == SessionData.user.getUserId()) {
            return 1;
        }
        if (this.duelType == BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode()) {
            return n;
        }
        ShopSlot shopSlot = SessionData.techManager.getShopSlot();
        if (shopSlot != null && shopSlot.hasHero(this.targetState) && !shopSlot.hasHero(this.defenderId)) {
            return 2;
        }
        // Case 3 needs a known target location in the user's home area. Then a non-NPC source
        // outside the home area qualifies; otherwise only a territory does. location must be
        // non-null here.
        if (this.targetLocation == null) return n;
        if (this.targetLocation.getAreaId().intValue() != SessionData.user.getHomeAreaId().intValue()) return n;
        if (!ArmyInfo.isNpcId(this.location.getId().intValue()) && this.location.getAreaId().intValue() != SessionData.user.getHomeAreaId().intValue()) return 3;
        return this.isTerritory() ? 3 : n;
    }

    /**
     * Mirrors getAttackKind for the defending side. Returns 1 when the user defends, and 2 when
     * the shop slot holds the defender's hero but not the attacker's. Returns 3 when a non-NPC
     * attacker's target location is outside the home area while the main area code equals the home
     * area id, and -1 otherwise.
     */
    private int getDefendKind() {
        int n = -1;
        if (!BattleRules.isRunning(this.flags)) {
            return n;
        }
        if (this.defenderId == SessionData.user.getUserId()) {
            return 1;
        }
        if (this.duelType == BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode()) {
            return n;
        }
        ShopSlot shopSlot = SessionData.techManager.getShopSlot();
        if (shopSlot != null && !shopSlot.hasHero(this.targetState) && shopSlot.hasHero(this.defenderId)) {
            return 2;
        }
        if (this.targetLocation == null) return n;
        if (ArmyInfo.isNpcId(this.targetState)) return n;
        if (this.targetLocation.getAreaId().intValue() == SessionData.user.getHomeAreaId().intValue()) return n;
        if (this.getMainAreaLevel() != SessionData.user.getHomeAreaId()) return n;
        return 3;
    }

    /**
     * Picks the badge id that getTroopType uses. For a player city with city info it is the battle
     * skill id. For a territory it is the holy fief stock. Otherwise it is the building effect
     * value when positive, else the owner cost. Example: a non-territory whose building has effect
     * value 0 returns owner.getCost(). A failed fief lookup is logged and falls through to the
     * later cases.
     */
    private int getBaseLevel() {
        int n;
        if (this.isPlayerOwned() && this.cityInfo != null) {
            return this.cityInfo.getBattleSkillId();
        }
        if (CacheManager.holyFiefTable.hasFief(this.objectId)) {
            try {
                return ((CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId)).getStock();
            }
            catch (GameException e) {
                e.printStackTrace();
            }
        }
        if (this.buildingInfo == null) {
            return this.owner.getCost();
        }
        int n2 = CacheManager.buildingEffectTable.getValueById(this.buildingInfo.getId());
        if (n2 > 0) {
            n = n2;
            return n;
        }
        n = this.owner.getCost();
        return n;
    }

    /**
     * Computes how much of one attribute can be plundered: the attribute times its weight, minus
     * the cellar total, scaled by the plunder ratio percent and divided back by the weight.
     * Example: attr 500, weight 2, cellar 400 and ratio 20 give 0.2 × (1000 − 400) / 2 = 60.
     * Requires cityInfo to be set.
     */
    private int calcPlunder(AttributeSet3 attributeSet3, AttrType attrType) {
        int n = attributeSet3.getAttr(attrType);
        int n2 = CacheManager.propWeightTable.loadFile(attrType.getValue());
        // A weight of 0 is treated as 1 so the final division is defined.
        if (n2 == 0) {
            n2 = 1;
        }
        int n3 = n * n2;
        int n4 = this.cityInfo.getCellarTotal();
        // Plunder row 2 applies when the user defends or the main area is not the user's home
        // area; otherwise row 1 applies.
        int n5 = this.isSelfDefending() || this.getMainAreaLevel() != SessionData.user.getHomeAreaId() ? 2 : 1;
        try {
            Plunder plunder = (Plunder)CacheManager.plunderTable.get(n5);
            // Nothing is plunderable while the weighted amount does not exceed the cellar. A table
            // miss is logged and also gives 0. The float result is truncated toward zero by the
            // int cast.
            if (n3 > n4) {
                return (int)((float)plunder.getRatio() / 100.0f * (float)(n3 - n4) / (float)n2);
            }
            return 0;
        }
        catch (GameException e) {
            Log.e("getPlunderCount", e.getMessage());
            return 0;
        }
    }

    /**
     * Converts each TeamInfo in order. Null or empty input gives an empty list, and a failing
     * conversion propagates its GameException.
     */
    public static List fromMessageList(List list) throws GameException {
        ArrayList<WorldObject> arrayList = new ArrayList<WorldObject>();
        if (list != null) {
            if (list.isEmpty()) {
                return arrayList;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add(WorldObject.fromMessage((TeamInfo)iterator.next()));
            }
        }
        return arrayList;
    }

    /**
     * Returns null when getBaseLevel gives 0 or less, or when the badge lookup fails.
     */
    public final Badge getTroopType() {
        try {
            Badge badge;
            int n = this.getBaseLevel();
            if (n <= 0) {
                return null;
            }
            Badge badge2 = badge = (Badge)CacheManager.badgeTable.get(n);
            return badge2;
        }
        catch (GameException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String getTroopName() {
        Badge badge = this.getTroopType();
        if (badge == null) {
            // A fixed placeholder label is shown when no badge resolves.
            return "\u65e0";
        }
        return badge.getName();
    }

    public final String getOwnerName() {
        if (this.mainArea != null && this.mainArea.getTitle() != null) {
            return this.mainArea.getTitle();
        }
        return "";
    }

    /**
     * Returns 0 until refreshMainArea sets the main area. The role, plunder and isCross checks
     * compare this code with the user's home area id.
     */
    public final int getMainAreaLevel() {
        if (this.mainArea == null) {
            return 0;
        }
        return this.mainArea.getCode();
    }

    /**
     * NPC-held locations take their country from the zone table by object id; other locations use
     * their own area id. While location is null nothing changes, so any earlier main area is kept.
     */
    public final void refreshMainArea() throws GameException {
        if (this.location != null) {
            if (ArmyInfo.isNpcId(this.location.getId().intValue())) {
                int n = CacheManager.zoneClientPropTable.findZoneValue(this.objectId);
                this.mainArea = CacheManager.countryTable.getById(n);
            } else {
                this.mainArea = CacheManager.countryTable.getById(this.location.getAreaId().intValue());
            }
        }
    }

    public final String getAreaName() {
        if (this.area != null && this.area.getTitle() != null) {
            return this.area.getTitle();
        }
        return "\u672a\u77e5\u533a\u57df";
    }

    public final Notice getArea() {
        return this.area;
    }

    /**
     * Unlike refreshMainArea, this always resolves through the zone table by object id, whoever
     * holds the object.
     */
    public final void refreshArea() throws GameException {
        int n = CacheManager.zoneClientPropTable.findZoneValue(this.objectId);
        this.area = CacheManager.countryTable.getById(n);
    }

    public final boolean isBattling() {
        return BattleRules.isRunning(this.flags);
    }

    public final boolean hasAttackKind() {
        return this.getAttackKind() != -1;
    }

    public final boolean hasDefendKind() {
        return this.getDefendKind() != -1;
    }

    /**
     * For an open territory with an NPC attacker, applies a defend-style check that needs no
     * target location. It gives 1 if the user defends, 2 for the shop-slot hero case, and 3 when
     * the main area is the user's home area. Otherwise it returns the attack kind if any, then the
     * defend kind, else -1.
     */
    public final int getBattleRole() {
        int n = -1;
        if (this.isTerritory() && this.isTerritoryOpen() && ArmyInfo.isNpcId(this.targetState)) {
            if (!BattleRules.isRunning(this.flags)) {
                return n;
            }
            if (this.defenderId == SessionData.user.getUserId()) {
                return 1;
            }
            if (this.duelType == BattleAttackType.E_BATTLE_DUEL_ATTACK.getCode()) {
                return n;
            }
            ShopSlot shopSlot = SessionData.techManager.getShopSlot();
            if (shopSlot != null && !shopSlot.hasHero(this.targetState) && shopSlot.hasHero(this.defenderId)) {
                return 2;
            }
            if (!ArmyInfo.isNpcId(this.targetState)) return n;
            if (this.getMainAreaLevel() != SessionData.user.getHomeAreaId()) return n;
            return 3;
        }
        int n2 = this.getAttackKind();
        if (n2 != -1) {
            return n2;
        }
        int n3 = this.getDefendKind();
        if (n3 != -1) {
            return n3;
        }
        return n;
    }

    /**
     * Follows getBattleRole's branch order. It returns the defender id for an open territory with
     * an NPC attacker, the attacker id when an attack kind exists, the defender id when a defend
     * kind exists, and 0 otherwise.
     */
    public final int getRoleId() {
        if (this.isTerritory() && this.isTerritoryOpen() && ArmyInfo.isNpcId(this.targetState)) {
            return this.defenderId;
        }
        if (this.hasAttackKind()) {
            return this.targetState;
        }
        if (!this.hasDefendKind()) return 0;
        return this.defenderId;
    }

    /**
     * True only during a running battle in which both locations are set, valid and not moving.
     */
    public final boolean isContested() {
        return BattleRules.isRunning(this.flags) && this.targetLocation != null && this.location != null && !this.targetLocation.isMoving() && this.targetLocation.isValid() && !this.location.isMoving() && this.location.isValid();
    }

    public final boolean isMainCityBattle() {
        return BattleRules.isRunning(this.flags) && (this.targetState == SessionData.user.getUserId() || this.defenderId == SessionData.user.getUserId());
    }

    /**
     * Player cities with city info look up the scaled entry by city level; other objects use the
     * owner's duration. Both lookups also key on the object id.
     */
    public final BaseConfig getResourceInfo() {
        if (this.isPlayerOwned() && this.cityInfo != null) {
            return CacheManager.fiefScaleCache.findScaledEntry(this.cityInfo.getLevel(), this.objectId);
        }
        return CacheManager.fiefScaleCache.getScaledEntry(this.owner.getDuration(), this.objectId);
    }

    public final int getResourceLevel() {
        // Returns 0 when no scaled entry exists.
        if (this.getResourceInfo() == null) {
            return 0;
        }
        return this.getResourceInfo().getBonus();
    }

    public final boolean isSelfDefending() {
        if (SessionData.user.getUserId() == this.defenderId) {
            this.isOwnerPresent();
            return true;
        }
        return false;
    }

    /**
     * Returns a resource key for the battle label, or null when the flags combined with subState
     * show no running battle. Direct defend and attack are checked before the reinforcement roles,
     * and the attack key is the fallback when no role applies.
     */
    public final String getBattleStateKey() {
        if (!BattleRules.isRunning(BattleStatCalc.resolveState(this.flags, this.subState))) return null;
        if (this.defenderId == SessionData.user.getUserId()) {
            return "battle_state_defend";
        }
        if (this.targetState == SessionData.user.getUserId()) {
            return "battle_state_attack";
        }
        if (this.hasAttackKind()) {
            return "battle_state_reinforce_attack";
        }
        if (this.hasDefendKind()) {
            return "battle_state_reinforce_defend";
        }
        return "battle_state_attack";
    }

    /**
     * Requires a player city outside battle whose protect status reports enabled; a null enabled
     * value counts as not protected.
     */
    public final boolean isProtectedByStatus() {
        return this.isPlayerOwned() && !BattleRules.isRunning(this.flags) && this.protectStatus != null && this.protectStatus.getEnabled() != null && this.protectStatus.getEnabled() != false;
    }

    /**
     * Returns -1 when no badge resolves. getTroopType runs twice here, repeating its table lookups
     * each time.
     */
    public final int getTroopId() {
        int n = -1;
        if (this.getTroopType() == null) return n;
        return this.getTroopType().getId();
    }

    /**
     * Uses the user's home location for the user's own objects; returns false for a null or
     * NPC-held location.
     */
    public final boolean hasValidLocation() {
        if (this.getEffectiveLocation() == null) return false;
        if (ArmyInfo.isNpcId(this.getEffectiveLocation().getId().intValue())) return false;
        return true;
    }

    public final ShopStats getBuilding() {
        // Both the owner and the building info are needed to look up the building stats.
        if (this.owner == null || this.buildingInfo == null) {
            return null;
        }
        return CacheManager.buildingTable.getShopStats(this.owner.getMaxLevel(), this.buildingInfo.getId());
    }

    /**
     * True only for a resource point with a stationary location whose building progress equals the
     * required level exactly. Progress is computed from the location position and the owner bonus,
     * which is 0 with no owner.
     */
    public final boolean isFullyBuilt() {
        return this.isResourcePoint() && this.buildingInfo != null && this.location != null && !this.location.isMoving() && this.buildingInfo.getProgress(this.location.getPosition(), this.owner != null ? this.owner.getBonus() : 0) == this.buildingInfo.getRequiredLevel();
    }

    /**
     * Uses >= rather than equality. Requires buildingInfo and an effective location to be
     * non-null.
     */
    public final boolean isBuildingComplete() {
        return this.buildingInfo.getProgress(this.getEffectiveLocation().getPosition(), this.owner != null ? this.owner.getBonus() : 0) >= this.buildingInfo.getRequiredLevel();
    }

    /**
     * Divides the remaining progress by the rate, rounds up, and multiplies by a dictionary value.
     * Example: required 100, progress 40 and rate 7 give ceil(60 / 7) = 9, times that value.
     * Returns 0 with no building, a zero rate, or progress already at the required level.
     */
    public final int getBuildingBonus() {
        if (this.buildingInfo == null) return 0;
        BuildingStatusType statusType = BuildingStatusType.fromValue(this.buildingInfo.getStatusType());
        int progress = this.buildingInfo.calcProgress(statusType, SessionData.user.getLevel(), this.getEffectiveLocation().getPosition(), this.owner != null ? this.owner.getBonus() : 0);
        float rate = this.buildingInfo.calcRate(statusType, SessionData.user.getLevel(), this.owner != null ? this.owner.getBonus() : 0);
        int required = this.buildingInfo.getRequiredLevel();
        // Checking the rate first keeps the division below from using a zero divisor.
        if (rate == 0f) return 0;
        if (progress >= required) return 0;
        return NumFormatter.ceilToInt((required - progress) / rate) * CacheManager.dictTable.getInt(1409, 43);
    }

    public final long getObjectId() {
        return this.objectId;
    }

    /**
     * Copies identity, battle fields, troops, building and location from another object and
     * returns this; a null source leaves this unchanged. Level comes through getLevel and location
     * through getEffectiveLocation, so city info and the user's home location can replace the raw
     * fields. The troops list is shared, not copied, and owner, target, areas and city info are
     * left as they were.
     */
    public final WorldObject copyFrom(WorldObject worldObject) {
        if (worldObject != null) {
            this.objectId = worldObject.objectId;
            this.defenderId = worldObject.defenderId;
            this.baseLevel = worldObject.getLevel();
            this.flags = worldObject.flags;
            this.subState = worldObject.subState;
            this.troops = worldObject.getTroops();
            this.troopCount = worldObject.troopCount;
            this.location = worldObject.getEffectiveLocation();
            this.buildingInfo = worldObject.buildingInfo;
        }
        return this;
    }

    /**
     * Builds "#tag#amount" from the attribute's unit tag and the formatted plunder amount; with no
     * attribute set the amount is 0.
     */
    public final String buildKey(AttributeSet3 attributeSet3, AttrType attrType) {
        return new StringBuilder("#").append(Reward2.getUnitTag(attrType.getValue())).append("#")
                .append(attributeSet3 == null ? (Object)Integer.valueOf(0) : (Object)NumFormatter.formatTenThousand(this.calcPlunder(attributeSet3, attrType)))
                .toString();
    }

    public final void setDefenderId(int n) {
        this.defenderId = n;
    }

    public final void setObjectId(long l) {
        this.objectId = l;
    }

    public final void setLocation(ArmyInfo armyInfo) {
        this.location = armyInfo;
    }

    public final void setBuildingInfo(Building building) {
        this.buildingInfo = building;
    }

    public final void setOwner(BuildingConfig buildingConfig) {
        this.owner = buildingConfig;
    }

    public final void setCityInfo(BuildingInfo buildingInfo) {
        this.cityInfo = buildingInfo;
    }

    public final void setProtectStatus(RankSummary rankSummary) {
        this.protectStatus = rankSummary;
    }

    public final void setTroops(List list) {
        this.troops = list;
    }

    /**
     * Replaces the list and count only when the server reply carries sub items, so an empty reply
     * keeps the old values.
     */
    public final void refreshTroops() throws GameException {
        if (this.getTroops().size() > 0 && this.troopCount > 0) {
            BuildingDetail fortuneInfo = ServerApi.getInstance().queryFortune(this.objectId);
            if (fortuneInfo.getSubItems() != null) {
                this.troops = fortuneInfo.getSubItems();
                this.troopCount = fortuneInfo.getHistoryCount();
            }
        }
    }

    /**
     * Only player cities can be protected. For the user's own city, the user's current level count
     * decides. For any other city, an attack-protect entry in the status list must still have a
     * limit after the current time.
     */
    public final boolean hasProtectStatus() {
        if (!this.isPlayerOwned()) {
            return false;
        }
        if (this.isSelfDefending()) {
            return SessionData.user.getCurrentLevelCount() > 0;
        }
        if (this.statusList == null) return false;
        if (this.statusList.isEmpty()) return false;
        Iterator iterator = this.statusList.iterator();
        do {
            if (!iterator.hasNext()) return false;
            ItemCount itemCount = (ItemCount)iterator.next();
            if (itemCount.getId().intValue() != RoleStatus.ROLE_STATUS_ATTACK_PROTECT.getValue()) continue;
            // Entries whose limit is at or before the current time have expired and are skipped.
            if (itemCount.getLimit().intValue() <= GameContext.currentTime()) continue;
            return true;
        } while (true);
    }

    public final int getDefenderId() {
        return this.defenderId;
    }

    public final void setTargetLocation(ArmyInfo armyInfo) {
        this.targetLocation = armyInfo;
    }

    public final void setFlags(int n) {
        this.flags = n;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setStatusList(List list) {
        this.statusList = list;
    }

    public final void setSubState(int n) {
        this.subState = n;
    }

    public final int getSubState() {
        return this.subState;
    }

    public final void setBaseLevel(int n) {
        this.baseLevel = n;
    }

    /**
     * Never returns null. With no troops set, each call returns a new empty list, so adding to it
     * stores nothing.
     */
    public final List getTroops() {
        if (this.troops == null) return new ArrayList();
        return this.troops;
    }

    public final void setDuelType(int n) {
        this.duelType = n;
    }

    /**
     * Returns the first active entry, or null when there are no troops or none is active.
     */
    public final ItemListMapper getActiveEffect() {
        if (this.troops == null) return null;
        Iterator iterator = this.troops.iterator();
        do {
            if (!iterator.hasNext()) return null;
            ItemListMapper itemListMapper = (ItemListMapper)iterator.next();
            if (!itemListMapper.isActive()) continue;
            return itemListMapper;
        } while (true);
    }

    /**
     * Empty string when no scaled entry exists for this scale and object id.
     */
    public final String getResourceName(int n) {
        BaseConfig baseConfig = CacheManager.fiefScaleCache.getScaledEntry(n, this.objectId);
        if (baseConfig != null) return baseConfig.getIconName();
        return "";
    }

    public final int getLevel() {
        // The city info's item total overrides the base level taken from the message.
        if (this.cityInfo == null) return this.baseLevel;
        return this.cityInfo.getItemTotal();
    }

    public final String getResourceNameOrMain(int n) {
        BaseConfig baseConfig = CacheManager.fiefScaleCache.getScaledEntry(n, this.objectId);
        if (baseConfig != null) return baseConfig.getName();
        return "\u4e3b\u57ce";
    }

    public final Building getBuildingInfo() {
        return this.buildingInfo;
    }

    public final void setTroopCount(int n) {
        this.troopCount = n;
    }

    @Override
    public final int hashCode() {
        // Folds the two 32-bit halves of the id, which matches equals comparing only the id.
        return 31 + (int)(this.objectId ^ this.objectId >>> 32);
    }

    public final BuildingConfig getOwner() {
        return this.owner;
    }

    public final void setTargetState(int n) {
        this.targetState = n;
    }

    public final BuildingInfo getCityInfo() {
        return this.cityInfo;
    }

    /**
     * With no owner the object counts as NPC-owned, while isPlayerOwned and isResourcePoint both
     * report false.
     */
    public final boolean isOwnerNpc() {
        if (this.owner != null) return this.owner.isKindZero();
        return true;
    }

    public final boolean isPlayerOwned() {
        if (this.owner != null) return this.owner.isKindOne();
        return false;
    }

    public final boolean isResourcePoint() {
        if (this.owner != null) return this.owner.isKindTwo();
        return false;
    }

    public final boolean isTerritory() {
        return CacheManager.holyFiefTable.hasFief(this.objectId);
    }

    public final CityGeoInfo getTerritoryData() throws GameException {
        return (CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId);
    }

    /**
     * A failed holy fief lookup is logged and reads as closed.
     */
    public final boolean isTerritoryOpen() {
        try {
            return ((CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId)).isEnabled();
        }
        catch (GameException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isOwnerPresent() {
        return this.owner != null && false;
    }

    public final boolean isOwnerTracked() {
        return this.owner != null && false;
    }

    /**
     * Someone holds the tile: its data names a defender, a lord or an NPC army (0 or less names
     * none).
     */
    public final boolean isOccupied() {
        return this.defenderId > 0;
    }

    /**
     * Tries the holy fief title first. Non-player objects then use the building prop name, or the
     * owner description when there is no building. Player cities use the scaled entry's icon name,
     * or an empty string when city info is missing, the defender is an NPC, or no entry exists.
     */
    public final String getTerritoryName() {
        if (CacheManager.holyFiefTable.hasFief(this.objectId)) {
            try {
                return ((CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId)).getTitle();
            }
            catch (GameException e) {
                e.printStackTrace();
            }
        }
        if (!this.isPlayerOwned()) {
            if (this.buildingInfo == null) return this.owner.getDescription();
            return this.buildingInfo.getProp().getName();
        }
        if (this.cityInfo == null) return "";
        if (ArmyInfo.isNpcId(this.defenderId)) return "";
        BaseConfig baseConfig = CacheManager.fiefScaleCache.findScaledEntry(this.cityInfo.getLevel(), this.objectId);
        if (baseConfig == null) return "";
        return baseConfig.getIconName();
    }

    /**
     * Non-player objects use the fief name, then the building prop name, then the owner title.
     * Player cities use the scaled entry's name, falling back to a fixed label when there is no
     * city info or no entry.
     */
    public final String getDisplayName() {
        if (!this.isPlayerOwned()) {
            if (CacheManager.holyFiefTable.hasFief(this.objectId)) {
                try {
                    return ((CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId)).getName();
                }
                catch (GameException e) {
                    e.printStackTrace();
                }
            }
            if (this.buildingInfo == null) return this.owner.getTitle();
            return this.buildingInfo.getProp().getName();
        }
        if (this.cityInfo == null) {
            return "\u4e3b\u57ce";
        }
        BaseConfig baseConfig = CacheManager.fiefScaleCache.findScaledEntry(this.cityInfo.getLevel(), this.objectId);
        if (baseConfig != null) return baseConfig.getName();
        return "\u4e3b\u57ce";
    }

    /**
     * Checks the kind in order: player city, then resource point, then territory. Non-fief cases
     * and a failed fief lookup give fixed labels, while a fief gives its own summary.
     */
    public final String getTerritoryType() {
        if (this.isPlayerOwned()) {
            return "\u4e3b\u57ce";
        }
        if (this.isResourcePoint()) {
            return "\u8d44\u6e90\u70b9";
        }
        if (!this.isTerritory()) return "\u9886\u5730";
        try {
            return ((CityGeoInfo)CacheManager.holyFiefTable.get(this.objectId)).getSummary();
        }
        catch (GameException e) {
            return "\u9886\u5730";
        }
    }

    public final boolean hasBuildingInfo() {
        return this.buildingInfo != null;
    }

    public final ArmyInfo getEffectiveLocation() {
        // For the user's own object, the user's home location replaces the stored location.
        if (this.defenderId == SessionData.user.getUserId()) return SessionData.user.getHomeLocation();
        return this.location;
    }

    public final int getTotalTroops() {
        return this.troopCount + this.getTroops().size();
    }

    public final int getTargetState() {
        return this.targetState;
    }

    public final ArmyInfo getTargetLocation() {
        return this.targetLocation;
    }

    // Orders by the low 32 bits of the id descending, then by the high 32 bits ascending.
    @Override
    public final int compareTo(Object object) {
        WorldObject worldObject = (WorldObject)object;
        int n = (int)(this.objectId >> 32);
        int n2 = (int)(worldObject.objectId >> 32);
        int n3 = (int)this.objectId;
        int n4 = (int)worldObject.objectId;
        // Example: low halves 5 here and 9 there give 9 − 5 = 4 > 0, so the object with the larger
        // low half sorts first.
        if (n3 != n4) return n4 - n3;
        return n - n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        WorldObject worldObject = (WorldObject)object;
        return this.objectId == worldObject.objectId;
    }

    /**
     * The battle id of an object is its object id: the main id in the high half, the sub id in
     * the low half.
     */
    public final int getMainId() {
        return (int) (this.objectId >>> 32);
    }

    /**
     * Low 32 bits of the id; getMainId gives the high 32 bits.
     */
    public final int getSubId() {
        return (int) this.objectId;
    }

    public final int getStateTime() {
        return this.baseLevel;
    }

    public final TerritoryProp getProp() {
        return this.prop;
    }

    public final void setProp(TerritoryProp prop) {
        this.prop = prop;
    }

    /**
     * The owner's config names the object's kind.
     */
    public final int getType() {
        return this.owner != null ? this.owner.getKind() : 0;
    }

    // the owner's icon, named by its icon id as the id-named icons are
    public final String getIconUrl() {
        return this.owner != null ? this.owner.getIconId() + ".png" : null;
    }

    public final boolean isOwn() {
        return this.defenderId == SessionData.user.getUserId();
    }

    public final boolean isOwnFief() {
        return isOwn() && isTerritory();
    }

    public final boolean isPlayerCity() {
        return isPlayerOwned() && !isTerritory();
    }

    public final boolean isPlayerTarget() {
        return !isOwn() && isPlayerOwned();
    }

    public final boolean isOpenTarget() {
        return !isOwn() && !isPlayerOwned();
    }

    public final boolean isNpcTerritory() {
        return isTerritory() && isOwnerNpc();
    }

    public final boolean canPlunder() {
        return isResourcePoint() && !isProtectedByStatus();
    }

    public final boolean canUpgrade() {
        // isBuildingComplete reads buildingInfo, so hasBuildingInfo must be evaluated before it in
        // this chain.
        return isOwnFief() && hasBuildingInfo() && isBuildingComplete();
    }

    public final boolean isProtected() {
        return hasProtectStatus();
    }

    public final boolean isBesieged() {
        return isBattling() && isContested();
    }

    public final boolean isInWar() {
        return isBattling();
    }

    public final boolean isCross() {
        // With no main area the code is 0, so the check compares 0 with the home area id.
        return getMainAreaLevel() != SessionData.user.getHomeAreaId().intValue();
    }

    public final boolean isSpecial() {
        return isMainCityBattle();
    }

    public final boolean isNotified() {
        return this.notified;
    }

    public final void markNotified() {
        this.notified = true;
    }

    /**
     * A notice is due while the user's own object is under attack.
     */
    public final boolean needsNotice() {
        return isOwn() && isBattling();
    }
}
