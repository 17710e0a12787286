/*
 * Describes one configurable item type, built by parse from a single delimited text record and
 * read back through getters, while the setters let other code change a parsed config. The class is
 * Serializable and its fields are protected, so subclasses and package classes can read them
 * directly.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.Serializable;

public class BaseConfig implements Serializable {

    protected int typeId;

    protected String name;

    protected String desc;

    protected int minCount;

    protected int maxCount;

    protected int cost;

    protected int duration;

    protected int rank;

    protected int tier;

    protected int bonus;
    protected int speed;

    protected String iconName;

    public static BaseConfig parse(String itemData) {
        BaseConfig config = new BaseConfig();
        // Every read below takes the next field from this one builder, so the call order is the
        // record's column order: id, name, icon, description, min and max count, bonus, cost,
        // duration, speed, rank, tier.
        StringBuilder sb = new StringBuilder(itemData);
        // Integer.valueOf throws NumberFormatException on a non-numeric field, which ends the
        // parse with no config returned.
        config.typeId = Integer.valueOf(TextUtil.readString(sb)).intValue();

        config.setName(TextUtil.readString(sb));
        config.setIconName(TextUtil.readString(sb));

        config.desc = TextUtil.readString(sb);

        config.minCount = Integer.valueOf(TextUtil.readString(sb)).intValue();
        config.maxCount = Integer.valueOf(TextUtil.readString(sb)).intValue();
        config.setBonus(Integer.valueOf(TextUtil.readString(sb)).intValue());
        config.cost = Integer.valueOf(TextUtil.readString(sb)).intValue();
        config.duration = Integer.valueOf(TextUtil.readString(sb)).intValue();

        // The last three columns are read with readInt rather than readString plus
        // Integer.valueOf.
        config.setSpeed(TextUtil.readInt(sb));

        config.setRank(TextUtil.readInt(sb));
        config.setTier(TextUtil.readInt(sb));

        return config;
    }

    public final int getTypeId() {
        return typeId;
    }

    public final void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.desc = description;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public final int getMinCount() {
        return minCount;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getBonus() {
        return bonus;
    }

    public final int getCost() {
        return cost;
    }

    public final int getDuration() {
        return duration;
    }

    public int getSpeed() {
        return speed;
    }
}
