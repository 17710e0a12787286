/*
 * Holds one building configuration row, filled entirely through setters and read through getters.
 * Besides plain values it interprets two codes: kind, checked by the isKind methods (UnitInfo uses
 * isKindOne to pick a skill list and isKindTwo for isSpecial), and statusType, which getStatus
 * turns into a BuildingStatusType. UnitInfo reads these configs from CacheManager.fiefPropCache.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.BuildingStatusType;

public final class BuildingConfig {

    private String title;
    private String description;

    /**
     * Compared only against 0, 1 and 2 by the isKind methods; any other value makes all three
     * return false.
     */
    private byte kind;

    private int bonus;

    /**
     * Raw status code; only 20 to 24 have a BuildingStatusType in getStatus.
     */
    private int statusType;
    private int speedBonus;
    private int cost;
    private int duration;
    private int maxLevel;
    private int unitCount;
    private int flag;

    private int rank;
    private int tier;

    // prop_fief.csv row: id, type, name, icon, description, price, status,
    // duration, effect value, sort order, friendly required, scale, quality
    private int id;
    private int iconId;
    private int friendlyRequired;
    private int quality;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getIconId() {
        return iconId;
    }

    public final void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public final int getFriendlyRequired() {
        return friendlyRequired;
    }

    public final void setFriendlyRequired(int friendlyRequired) {
        this.friendlyRequired = friendlyRequired;
    }

    public final int getQuality() {
        return quality;
    }

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    public final int getTier() {
        return tier;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getMaxLevel() {
        return maxLevel;
    }

    public final void setTier(int tier) {
        this.tier = tier;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public final String getTitle() {
        return title;
    }

    public final void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public final int getStatusType() {
        return statusType;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final String getDescription() {
        return description;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final int getBonus() {
        return bonus;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getCost() {
        return cost;
    }

    public final void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setSpeedBonus(int speedBonus) {
        this.speedBonus = speedBonus;
    }

    public final int getUnitCount() {
        return unitCount;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final int getSpeedBonus() {
        return speedBonus;
    }

    public final int getRank() {
        return rank;
    }

    /**
     * Kind 1 is the one UnitInfo.getSkillList treats as using the city's item list.
     */
    public final boolean isKindOne() {
        return kind == (byte) 1;
    }

    /**
     * Kind 2 marks the unit as special in UnitInfo.isSpecial.
     */
    public final boolean isKindTwo() {
        return kind == (byte) 2;
    }

    public final boolean isKindZero() {
        return kind == (byte) 0;
    }

    /**
     * Maps the status code to its speed-bonus status: 20 money, 21 food, 22 wood, 23 and 24 the
     * two materials. For example statusType 22 gives BUILDING_STATUS_WOOD_ADD_SPEED.
     */
    public final BuildingStatusType getStatus() {

        BuildingStatusType status = null;

        switch (statusType) {

            case 21:
                status = BuildingStatusType.BUILDING_STATUS_FOOD_ADD_SPEED;
                break;

            case 20:
                status = BuildingStatusType.BUILDING_STATUS_MONEY_ADD_SPEED;
                break;

            case 22:
                status = BuildingStatusType.BUILDING_STATUS_WOOD_ADD_SPEED;
                break;

            case 23:
                status = BuildingStatusType.BUILDING_STATUS_MATERIAL0_ADD_SPEED;
                break;

            case 24:
                status = BuildingStatusType.BUILDING_STATUS_MATERIAL1_ADD_SPEED;
                break;

            // Any other code, including 0 when never set, returns null, so callers must check the
            // result before using it.
            default:
                break;
        }
        return status;
    }
}
