/*
 * Plain holder for a forge effect template row. EquipUpgrade fetches one from the forge effect
 * table by its id and reads its level for getRequiredLevel. EquipmentInfo.getLevelConfig uses its
 * slot as the second lookup key.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipTemplate {
    private int id;
    private String name;
    private int mask;
    private int slot;
    private String desc;
    private int level;
    private int effectType;
    private int value;
    private int mode;

    public final int getId() {
        return id;
    }

    public final void setId(int v) {
        id = v;
    }

    public final void setName(String n) {
        name = n;
    }

    public final String getName() {
        return name;
    }

    public final void setMask(int q) {
        mask = q;
    }

    public final void setDesc(String d) {
        desc = d;
    }

    public final int getMask() {
        return mask;
    }

    /**
     * The slot is passed with the template's upgrade key to equipmentForgeTable.find in
     * EquipmentInfo.getLevelConfig.
     */
    public final void setSlot(int s) {
        slot = s;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setLevel(int lv) {
        level = lv;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setEffectType(int t) {
        effectType = t;
    }

    public final int getLevel() {
        return level;
    }

    public final void setValue(int v) {
        value = v;
    }

    public final int getEffectType() {
        return effectType;
    }

    public final void setMode(int m) {
        mode = m;
    }

    public final int getValue() {
        return value;
    }

    public final int getMode() {
        return mode;
    }
}
