/*
 * Models one city, built from a WrapperInfo by fromMessage and then queried for population, loot,
 * items and building effects. Population is derived: calcCapacity adds the pop-add status's growth
 * since its last update to the stored base count, and getCurrentCapacity, getMissingCount,
 * getRepairCost and calcLootAmount all build on it. Effect values are looked up by code in a list
 * of CountPair entries. Several methods read session-wide state from SessionData and CacheManager
 * (current user, fief list, config tables), so that state must be loaded before they are called.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingEffectType;
import com.branelia.sgqlz.uc.message2.BuildingStatusType;
import com.branelia.sgqlz.uc.message2.CountPair;
import com.branelia.sgqlz.uc.message2.ItemInfo2;
import com.branelia.sgqlz.uc.message2.PlayerInfo;
import com.branelia.sgqlz.uc.message2.WrapperInfo;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.NumFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuildingInfo {

    /** 建筑•城内信息 */

    private long id;

    private int level;                      // 城市等级

    private int baseCount;                  // 当前人口

    private int maxCount;                   // 最大人口

    /**
     * Filled from the player body's gold value in fromMessage; it is otherwise only carried over
     * by copyFrom.
     */
    private long expireTime;

    /**
     * Filled from the player body's energy value; it is otherwise only carried over by copyFrom.
     */
    private int state;

    private String name;

    private List items;                     // 当前物品

    private List buildings;                 // 哪些建筑

    private List effects;                   // 效果

    private List statuses;                  // 人口增长

    /**
     * Scale entry from the fief scale cache, chosen by city level and player id; getScaleLabel and
     * getType fall back to an empty name and type 0 when it is null.
     */
    private BaseConfig info;

    /**
     * Hourly growth rate: the pop-add status's level, raised by the configured bonus percent for
     * VIP. It is 0 when there is no such status or time is not positive. Example: level 10 with
     * bonus 20 gives (int)(10 * 120 / 100f) = 12, with fractions truncated.
     */
    private int calcBonusValue(int time, boolean vip) {
        ItemInfo2 s = findPopAddEffect();
        if (s != null && time > 0) {
            if (vip) {
                return (int) (s.getLevel().intValue() * ((CacheManager.userCommonConfig.getBonusPercent() + 100) / 100f));
            } else {
                return s.getLevel().intValue();
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns the limit of the first effect whose total matches the type's code; later duplicates
     * are ignored, and a null list or no match gives 0.
     */
    private int getEffectValue(BuildingEffectType t) {
        int i = 0;
        if (effects != null) {
            for (Iterator it = effects.iterator(); it.hasNext();) {
                CountPair p = (CountPair) it.next();
                if (p.getTotal().intValue() == t.getCode()) {
                    i = p.getLimit();
                    break;
                }
            }
        }
        return i;
    }

    /**
     * Returns null for a null wrapper. Body fields are mapped by position (vip becomes baseCount,
     * exp becomes maxCount), and the scale entry is fetched from the cache at parse time.
     */
    public static BuildingInfo fromMessage(WrapperInfo m) throws GameException {
        if (m == null) return null;
        BuildingInfo v = new com.branelia.sgqlz.uc.model.BuildingInfo();
        PlayerInfo b = m.getBody();
        v.id = b.getPlayerId();
        v.level = b.getLevel();
        v.baseCount = b.getVip();
        v.maxCount = b.getExp();
        v.expireTime = b.getGold();
        v.state = b.getEnergy();
        v.name = b.getName();
        v.items = LimitEntry.listFromResponse(b.getAvatar());
        v.buildings = Building.listFrom(b.getItems());
        v.effects = b.getHeroes();
        v.statuses = b.getBuildings();
        // The looked-up entry is stored, so a later level change only shows here after a new
        // fromMessage or copyFrom.
        v.info = CacheManager.fiefScaleCache.getScaledEntry(b.getLevel().intValue(), b.getPlayerId().longValue());
        return v;
    }

    /** private */

    // base count plus the growth since the last update, clamped to [0, maxCount]
    private int calcCapacity(int perHour) {
        int i = baseCount;
        ItemInfo2 s = findPopAddEffect();
        if (s != null) {
            // Current time in whole seconds as an int, so it can be compared with the status's
            // score, which serves as the last update time.
            int cur = (int) (GameContext.currentTimeMillis() / 1000l);
            int lu = s.getScore().intValue();
            // Adds the status's rank once, plus perHour times the elapsed hours; for example rank
            // 5, perHour 12 and 1800 s elapsed add 5 + 12 * 0.5 = 11.
            i += (int) (s.getRank().intValue() + perHour * ((cur - lu) / 3600f));
        }
        if (i < 0) i = 0;
        if (i > maxCount) i = maxCount;
        return i;
    }

    /**
     * Linear scan for the first status whose id equals the pop-add value; returns null when there
     * is none or statuses is null.
     */
    private ItemInfo2 findPopAddEffect() {
        if (this.statuses != null) {
            for (Iterator i = this.statuses.iterator(); i.hasNext();) {
                ItemInfo2 s = (ItemInfo2) i.next();
                if (s.getId().intValue() == BuildingStatusType.BUILDING_STATUS_POP_ADD.getValue()) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Turns the battle-skill effect into a Badge from the cache table. A non-positive id or a
     * failed lookup yields null, which getCityDefenseText shows as none.
     */
    private Badge getCityDefenseSkill() {
        int i = getEffectValue(BuildingEffectType.BUILDING_EFFECT_BATTLE_SKILLID);
        if (i <= 0) return null;
        try {
            return (Badge) CacheManager.badgeTable.get(i);
        } catch (GameException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** public */

    public final int calcLootAmount(float percent) {
        // Loot is the given share of current population, capped by the arm total minus the
        // session's dead units (floored at 0). Example: population 200 and percent 0.1 give 20,
        // and an arm total of 50 with 40 dead caps that at 10.
        int i = (int) (getCurrentCapacity() * percent);
        int t = getArmTotal() - SessionData.fiefList.getTotalDeadUnits();
        if (t < 0) t = 0;
        return Math.min(i, t);
    }

    public final int calcHarvestAmount(ArmyInfo2 i) {
        i.getCityLevel();
        // The army's city level is passed as the time argument, so a level of 0 or less means no
        // growth rate.
        return calcCapacity(calcBonusValue(i.getCityLevel(), i.isVip()));
    }

    public final long getId() {
        return id;
    }

    /**
     * Matches on the building's prop id and returns the first hit, or null.
     */
    public final Building findByType(int t) {
        for (Iterator it = getBuildings().iterator(); it.hasNext();) {
            Building b = (Building) it.next();
            if (b.getProp().getId() == t) return b;
        }
        return null;
    }

    /**
     * Same match as findByType, but against a BuildingProp row; a null row returns null.
     */
    public final Building findByRef(BuildingProp row) {
        if (row != null) {
            for (Iterator it = getBuildings().iterator(); it.hasNext();) {
                Building b = (Building) it.next();
                if (b.getProp().getId() == row.getId()) return b;
            }
        }
        return null;
    }

    /**
     * Copies another city's values into this one, sharing its lists rather than copying them.
     * Items and buildings go through the getters, so zero-count items are pruned from the source
     * first and a null buildings list becomes a new empty one. A null source leaves this object
     * unchanged.
     */
    public final void copyFrom(BuildingInfo v) {
        if (v != null) {
            this.id = v.id;
            this.level = v.level;
            this.baseCount = v.baseCount;
            this.maxCount = v.maxCount;
            this.expireTime = v.expireTime;
            this.state = v.state;
            this.name = v.name;
            this.items = v.getItems();
            this.buildings = v.getBuildings();
            this.effects = v.effects == null ? new ArrayList() : v.effects;
            this.statuses = v.statuses == null ? new ArrayList() : v.statuses;
            this.info = v.info;
            // The fief manager is refreshed only after every field has been replaced, so it sees
            // the new values.
            SessionData.fiefManager.refresh();
        }
    }

    /**
     * Adds reward goods into items. A good whose id matches an existing entry raises that entry's
     * count, and unmatched goods are queued in temp and appended after the scan, so the list does
     * not grow while it is indexed. items must be non-null.
     */
    public final void mergeItems(Reward2 r) {

        List temp = new ArrayList();

        if (items.isEmpty()) {
            // With no existing items, the reward's own entry objects are added, so later count
            // changes here also show in the reward's list.
            items.addAll(r.getGoods());
        } else {
            
            LimitEntry t;
            for (Iterator it = r.getGoods().iterator(); it.hasNext();) {
                t = (LimitEntry) it.next();

                for (int i = 0; i < items.size(); i++) {
                    LimitEntry s = (LimitEntry) items.get(i);
                    
                    if (t.getId() == s.getId()) {
                        int c = s.getCount();
                        s.setCount(c + t.getCount());
                        break;
                    }
                    // Reached only when nothing matched, because a match breaks out first; with
                    // three items, for example, a good still unmatched at index 2 is queued.
                    if (i == items.size() - 1) {
                        temp.add(t);
                    }
                }
            }
        }
        
        if (!temp.isEmpty())
            items.addAll(temp);
    }

    public final int getLevel() {
        return level;
    }
    
    /**
     * Finds a building with this id and returns the score of its revive-cooldown status. The
     * result is 0 when the list is empty, no building has the id, or none has that status.
     */
    public final int getReviveCd(int buildingId) {
        if (!ListUtil.isEmpty(buildings)) {
            for (Building b : (List<Building>) buildings) {
                if (b.getId() == buildingId) {
                    for (ItemInfo2 i : (List<ItemInfo2>) b.getStatuses()) {
                        if (i.getId().intValue() == BuildingStatusType.BUILDING_STATUS_REVIVE_CD.getValue()) {
                            return i.getScore();
                        }
                    }
                }
            }
        }
        return 0;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final Building findByStatus(int t) {
        // t is offset by 200 to form the status value, so t = 5 looks up status 205; an unknown
        // value returns null.
        BuildingStatusType status = BuildingStatusType.fromValue(200 + t);
        if (status != null) {
            for (Iterator it = getBuildings().iterator(); it.hasNext();) {
                Building b = (Building) it.next();
                if (b.findStatus(status) != null) return b;
            }
            return null;
        }
        return null;
    }

    /**
     * Prunes entries with count 0 or below from the stored list itself and creates the list when
     * null. This getter therefore changes state and hands back the live list.
     */
    public final List getItems() {
        if (items != null) {
            for (Iterator it = items.iterator(); it.hasNext();) {
                LimitEntry i = (LimitEntry) it.next();
                if (i.getCount() <= 0) it.remove();
            }
        } else
            items = new ArrayList();
        return items;
    }

    /**
     * Sums the counts in the stored list directly, without the pruning getItems does, so entries
     * with negative counts lower the total.
     */
    public final int getItemTotal() {
        int v = 0;
        if (items != null && !items.isEmpty()) {
            LimitEntry i;
            for (Iterator it = items.iterator(); it.hasNext();) {
                i = (LimitEntry) it.next();
                v += i.getCount();
            }
        }
        return v;
    }

    /**
     * Two cities are equal when their ids match, whatever their other fields hold.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final BuildingInfo other = (BuildingInfo) obj;
        if (id != other.id) return false;
        return true;
    }

    public final List getBuildings() {
        return buildings == null ? new ArrayList() : buildings;
    }

    public final BaseConfig getInfo() {
        return info;
    }

    /**
     * Same lookup as getEffectValue, for the arm-total code.
     */
    public final int getArmTotal() {
        if (effects != null) {
            for (Iterator it = effects.iterator(); it.hasNext();) {
                CountPair p = (CountPair) it.next();
                if (p.getTotal().intValue() == BuildingEffectType.BUILDING_EFFECT_ARM_TOTAL.getCode()) {
                    return p.getLimit().intValue();
                }
            }
        }
        return 0;
    }

    public final int getCurrentCapacity() {
        // Uses the session user's city level and charge for the growth rate, not values stored on
        // this city.
        SessionData.user.getCityLevel();
        return calcCapacity(getRawCapacity());
    }

    public final int getRawCapacity() {
        // A charge above 0 counts as VIP for the bonus.
        return calcBonusValue(SessionData.user.getCityLevel(), SessionData.user.getCharge() > 0);
    }

    /**
     * Unlike getEffectValue, this collects the limit of every effect with the arm-id code, in list
     * order; the result is empty when there are none.
     */
    public final List getArmIds() {
        BuildingEffectType t = BuildingEffectType.BUILDING_EFFECT_ARMID;
        List r = new ArrayList();
        if (effects != null) {
            for (Iterator it = effects.iterator(); it.hasNext();) {
                CountPair p = (CountPair) it.next();
                if (p.getTotal().intValue() == t.getCode()) {
                    r.add(p.getLimit());
                }
            }
        }
        return r;
    }

    public final int getBattleSkillId() {
        return getEffectValue(BuildingEffectType.BUILDING_EFFECT_BATTLE_SKILLID);
    }

    public final int getSiteTotal() {
        return getEffectValue(BuildingEffectType.BUILDING_EFFECT_SITE_TOTAL);
    }

    public final int getCellarTotal() {
        return getEffectValue(BuildingEffectType.BUILDING_EFFECT_CELLAR_TOTAL);
    }

    public final int getArmHpAdd() {
        return getEffectValue(BuildingEffectType.BUILDING_EFFECT_ARM_HP_ADD);
    }

    public final boolean hasId() {
        // 0 is the field's default until fromMessage or copyFrom sets an id.
        return id != 0;
    }

    public final String getCityDefenseText() {
        Badge b = getCityDefenseSkill();
        return b == null ? "城防：无" : "城防：" + b.getName();
    }
    
    public final int getRepairCost() {
        // Missing population divided by the pop-add level, rounded up, times a value read from the
        // dict table; 0 without a pop-add status. Example: 25 missing at level 10 gives ceil(2.5)
        // = 3 times that value.
        ItemInfo2 i = findPopAddEffect();
        return i != null ? 
                NumFormatter.ceilToInt(getMissingCount() / (i.getLevel().intValue() * 1.0f)) *
                CacheManager.dictTable.getInt(1409, 36) : 0;
    }

    public final int getMissingCount() {
        // Never negative, because calcCapacity clamps the current count to maxCount.
        return maxCount - getCurrentCapacity();
    }

    public final int getStoreTotal() {
        return getEffectValue(BuildingEffectType.BUILDING_EFFECT_STORE_TOTAL);
    }

    public final Building getBuildingById(int buildingId) {
        for (Iterator it = getBuildings().iterator(); it.hasNext();) {
            Building b = (Building) it.next();
            if (b.getId() == buildingId) return b;
        }
        return null;
    }

    /**
     * Level of the building with this id; 0 when the city has none.
     */
    public final int getBuildingLevel(int buildingId) {
        Building b = getBuildingById(buildingId);
        return b != null ? b.getLevel() : 0;
    }

    public final int getPop() {
        return baseCount;
    }

    public final int getPopSpeed() {
        // The raw pop-add level, without the VIP bonus that calcBonusValue applies.
        ItemInfo2 i = findPopAddEffect();
        return i != null ? i.getLevel().intValue() : 0;
    }

    public final String getScaleLabel() {
        return info != null ? info.getName() : "";
    }

    /**
     * Troops the city holds now, from the session's fief list.
     */
    public final int getArmCount() {
        return SessionData.fiefList != null ? SessionData.fiefList.getTotalDeadUnits() : 0;
    }

    /**
     * The city's tile is named by its owner's id.
     */
    public final int getTileId() {
        return (int) id;
    }

    public final Integer getType() {
        // Boxed as an Integer, and 0 when no scale entry was found.
        return Integer.valueOf(info != null ? info.getTypeId() : 0);
    }

    /**
     * The recruit level a rate gives at this city's level.
     */
    public final int getRate(float rate) {
        // The product is truncated toward zero: rate 1.5 at level 3 gives 4.
        return (int) (rate * level);
    }
}
