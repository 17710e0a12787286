/*
 * Reads hero_common_config.csv into instance fields that the getters expose. parseRow fills every
 * field from one row in fixed column order, skipping the sixth column, so each row parsed
 * overwrites the previous values and the last row read wins. It returns the raw row text rather
 * than a model object.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class HeroCommonConfigTable extends CsvCache{
    private int initialGold;
    private int initialDiamond;
    private int maxHeroCount;
    private int maxLevel;
    private int maxStar;
    private int expPerLevel;
    private int expBase;
    private int trainLimit;
    private int trainCost;
    private int trainCount;
    private int skillSlotCount;
    private int skillSlotCost;
    private int evolveLimit;
    private int evolveCost;
    private int favourLimit;
    private int devourRatio;
    private int enhanceCost;
    /**
     * isEnabled treats only the byte 1 as on; 0 or any other value reads as off.
     */
    private byte enabled;


    /**
     * Every row maps to the same constant key, whatever its contents.
     */
    @Override
    public final Object getKey(Object value) {
        return "hero_common_config.csv";
    }

    @Override
    public final Object parseRow(String row) {
        StringBuilder data = new StringBuilder(row);
        this.initialGold = TextUtil.readInt(data);
        this.initialDiamond = TextUtil.readInt(data);
        this.maxHeroCount = TextUtil.readInt(data);
        this.maxLevel = TextUtil.readInt(data);
        this.maxStar = TextUtil.readInt(data);
        // The sixth column is skipped rather than stored; removing this call would shift every
        // later field by one column.
        TextUtil.skipField(data);
        this.expPerLevel = TextUtil.readInt(data);
        this.expBase = TextUtil.readInt(data);
        // In the file, favourLimit comes before the train columns, unlike the order in which the
        // fields are declared.
        this.favourLimit = TextUtil.readInt(data);
        this.trainLimit = TextUtil.readInt(data);
        this.trainCost = TextUtil.readInt(data);
        this.trainCount = TextUtil.readInt(data);
        this.skillSlotCount = TextUtil.readInt(data);
        this.skillSlotCost = TextUtil.readInt(data);
        this.evolveLimit = TextUtil.readInt(data);
        this.evolveCost = TextUtil.readInt(data);
        this.devourRatio = TextUtil.readInt(data);
        this.enhanceCost = TextUtil.readInt(data);
        this.enabled = TextUtil.readByte(data);
        // Returns the row string unchanged; the parsed values live in this object's fields.
        return row;
    }

    @Override
    public final String getFileName() {
        return "hero_common_config.csv";
    }

    public boolean isEnabled() {
        return enabled == 1;
    }

    public int getDevourRatio() {
        return devourRatio;
    }

    public int getInitialGold() {
        return initialGold;
    }

    public int getInitialDiamond() {
        return initialDiamond;
    }

    public int getExpPerLevel() {
        return expPerLevel;
    }

    public int getExpBase() {
        return expBase;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMaxStar() {
        return maxStar;
    }

    public int getTrainLimit() {
        return trainLimit;
    }

    public int  getTrainCost() {
        return trainCost;
    }

    public int getTrainCount() {
        return trainCount;
    }

    public int getSkillSlotCount() {
        return skillSlotCount;
    }

    public int getEvolveLimit() {
        return evolveLimit;
    }

    public int getFavourLimit() {
        return favourLimit;
    }

    public int getEnhanceCost() {
        return enhanceCost;
    }
}
