/*
 * Builds a unit on the map from a HeaderMessage, resolving its building configuration from the
 * fief prop cache and its skills into a SkillSet. equipSkill and unequipSkill move skills between
 * the set's unlocked and locked lists, and applyTo copies the unit's values onto a WorldObject
 * before handing it to CacheManager.resolveBattlePair. Skill and building lookups for display come
 * from SessionData rather than from the parsed message.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleInfo;
import com.branelia.sgqlz.uc.message2.HeaderMessage;

import java.util.ArrayList;
import java.util.List;

public final class UnitInfo {

    private long id;

    private int width;

    private int height;

    private Building building;

    private BuildingConfig type;

    private int count;

    private int speed;

    private int power;

    private int cost;

    private int attack;

    private SkillSet skills;

    // time (seconds) until which a won holy fief is held; set by WarInvoker
    private int expireTime;

    // how many of the unit's tiles the map already holds; set by the map screen
    private int cachedCount;

    public static UnitInfo fromData(HeaderMessage data)
            throws GameException {

        UnitInfo unit = new UnitInfo();

        BattleInfo item = data.getHeader();

        // The header's timestamp serves as the unit id, and the same value is checked against the
        // holy fief table below.
        unit.id = item.getTimeStamp();
        unit.count = item.getCount();

        // reserved ids use the config with key 0
        if (CacheManager.holyFiefTable.hasFief(item.getTimeStamp())) {
            int local_one = 0;
            unit.type = (BuildingConfig) CacheManager.fiefPropCache
                    .get(Integer.valueOf(local_one));
        } else {
            // Other units take the config keyed by the header's player id.
            unit.type = (BuildingConfig) CacheManager.fiefPropCache.get(item
                    .getPlayerId());
        }

        // Header values land in differently named fields, and applyTo passes them on under yet
        // other names, so a change to one mapping needs the matching change in the other.
        unit.width = item.getSpeed();
        unit.height = item.getDefense();
        unit.skills = SkillSet.fromData(item.getInfo());
        unit.cost = item.getHealth();
        unit.power = item.getGold();
        unit.attack = item.getExtra();
        unit.speed = item.getPower();

        unit.building = Building.fromMessage(item.getDetail());

        return unit;
    }

    /**
     * Matches by id rather than by equals, so a different instance with the same id counts as
     * present; a null list is ignored.
     */
    private static void addIfAbsent(List list, ItemListMapper skill) {

        if (list != null) {

            boolean contains = false;

            for (final ItemListMapper item : (List<ItemListMapper>) list) {

                if (item.getId() == skill.getId())
                    contains = true;
            }

            if (!contains) {
                list.add(skill);
            }
        }
    }

    private static void removeSkill(List list, ItemListMapper skill) {

        if (list != null) {

            for (final ItemListMapper item : (List<ItemListMapper>) list) {

                if (item.getId() == skill.getId()) {
                    // The break is required: continuing the for-each loop after removing from the
                    // list would throw ConcurrentModificationException. Only the first match is
                    // removed.
                    list.remove(item);
                    break;
                }
            }
        }
    }

    public final long getId() {
        return id;
    }

    /**
     * Searches unlocked then locked skills via getAll and returns the first id match, or null when
     * there is no skill set or no match.
     */
    public final ItemListMapper findSkill(long skillId) {
        ItemListMapper result = null;

        SkillSet set = skills;

        if (set != null) {

            final List source = set.getAll();

            for (Object item : source) {

                ItemListMapper skill = (ItemListMapper) item;

                if (skill.getId() == skillId) {
                    result = skill;
                    break;
                }
            }
        }
        return result;
    }

    public final void setPower(int power) {
        this.power = power;
    }

    public final void applyTo(WorldObject available) throws GameException {

        if (available != null) {

            available.setObjectId(id);
            available.setOwner(type);
            available.setBuildingInfo(building);
            available.setDefenderId(count);
            available.setBaseLevel(speed);
            available.setFlags(width);
            available.setSubState(height);
            available.setTroops(getUnlockedSkills());
            available.setTroopCount(getEquippedCount());
            available.setTargetState(cost);
            available.setDuelType(attack);

            // Called only after every field is copied, so it sees this unit's values.
            CacheManager.resolveBattlePair(available);
        }
    }

    /**
     * Moves the skill from unlocked to locked; requires a skill set, since set is used without a
     * null check.
     */
    public final void unequipSkill(ItemListMapper skill) {

        SkillSet set = skills;

        List unlocked = set.getUnlocked();
        List locked = set.getLocked();

        removeSkill(unlocked, skill);
        addIfAbsent(locked, skill);
    }

    public final int getCount() {
        return count;
    }

    public final void equipSkill(ItemListMapper skill) {

        SkillSet set = skills;

        List unlocked = set.getUnlocked();
        List locked = set.getLocked();

        // Adding is skipped when a skill with the same id is already unlocked.
        addIfAbsent(unlocked, skill);
        removeSkill(locked, skill);
    }

    public final Building getBuilding() {
        // Reads the building from the session's fief manager by id, not the building parsed in
        // fromData.
        return SessionData.fiefManager.getBagDetail(id);
    }

    public final BuildingConfig getType() {
        return type;
    }

    public final List getSkillList() {
        List skillList = null;

        BuildingConfig type = this.type;

        // type must be set; kind 1 units use the city's item list, all others the fief bag items
        // for this id.
        if (type.isKindOne()) {
            skillList = SessionData.cityInfo.getItems();
        } else {
            skillList = SessionData.fiefManager.getBagItems(id);
        }
        return skillList;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final SkillSet getSkillSet() {
        return skills;
    }

    /**
     * Sums the count of each entry in getSkillList, 0 when that list is null; every element must
     * be a LimitEntry.
     */
    public final int sumSkillCost() {
        int cost = 0;
        List skillList = getSkillList();

        if (skillList != null) {

            for (Object obj : skillList) {
                LimitEntry item = (LimitEntry) obj;
                cost += item.getCount();
            }
        }

        return cost;
    }

    public final List getUnlockedSkills() {

        List results = null;

        SkillSet skills = this.skills;
        if (skills != null) {
            results = skills.getUnlocked();
        }
        return results;
    }

    public final int getEquippedCount() {

        int count = 0;

        SkillSet skills = this.skills;
        if (skills != null) {
            // Counts the locked list, so a unit whose skills are all unlocked reports 0.
            count = skills.getLocked().size();
        }
        return count;
    }

    public final void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * The tiles the unit stands on: its own tile, the id it is placed under on the map.
     */
    public final List getTileIds() {
        List tiles = new ArrayList();
        tiles.add(Long.valueOf(id));
        return tiles;
    }

    public final void setCachedCount(int cachedCount) {
        this.cachedCount = cachedCount;
    }

    public final int getCost() {
        return cost;
    }

    public final boolean isSpecial() {

        boolean mark = false;
        BuildingConfig type = this.type;

        // A null type counts as not special instead of failing.
        mark = type == null ? false : type.isKindTwo();

        return mark;
    }
}
