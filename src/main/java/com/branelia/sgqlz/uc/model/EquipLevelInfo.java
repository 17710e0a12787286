/*
 * Plain holder for a level configuration row: id, level, stage, exp, material cost, attack and
 * defense bonuses and a value cap, all set and read without checks. EquipmentInfo.getLevelConfig
 * looks up a row of this type by upgrade key and forge slot.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipLevelInfo {
    private int id;
    private int level;
    private byte stage;
    private int exp;
    private int materialCost;
    private int attackBonus;
    private int defenseBonus;
    private int valueCap;

    public final int getId() {
        return id;
    }

    public final void setId(int i) {
        id = i;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int lv) {
        level = lv;
    }

    public final void setStage(byte s) {
        stage = s;
    }

    public final byte getStage() {
        return stage;
    }

    public final void setExp(int e) {
        exp = e;
    }

    public final int getExp() {
        return exp;
    }

    public final void setMaterialCost(int c) {
        materialCost = c;
    }

    public final int getMaterialCost() {
        return materialCost;
    }

    public final void setAttackBonus(int v) {
        attackBonus = v;
    }

    public final int getAttackBonus() {
        return attackBonus;
    }

    public final void setDefenseBonus(int v) {
        defenseBonus = v;
    }

    public final int getDefenseBonus() {
        return defenseBonus;
    }

    /**
     * EquipmentInfo.isUpgradable treats an item as upgradable only when this cap is strictly below
     * the item's level.
     */
    public final void setValueCap(int cap) {
        valueCap = cap;
    }

    public final int getValueCap() {
        return valueCap;
    }
}
