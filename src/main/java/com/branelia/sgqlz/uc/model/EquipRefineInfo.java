/*
 * Plain holder for a refine row. It holds an id, kind, grade and tier, a weight, attack, defense
 * and speed bonuses, a durability and a flag. Every field has a matching getter and setter with no
 * validation.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipRefineInfo {
    private int id;
    private byte kind;
    private byte grade;
    private byte tier;
    /**
     * Stored as a short, so its range is -32768 to 32767. The setter already takes a short, so any
     * narrowing from int happens at the caller.
     */
    private short weight;
    private int attackBonus;
    private int defenseBonus;
    private int speedBonus;
    /**
     * Like weight, this is short-typed, and values outside the short range must be narrowed by the
     * caller before setDurability.
     */
    private short durability;
    private byte flag;

    public final int getId() {
        return id;
    }

    public final void setKind(byte k) {
        kind = k;
    }

    public final void setId(int v) {
        id = v;
    }

    public final void setWeight(short w) {
        weight = w;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setGrade(byte g) {
        grade = g;
    }

    public final void setAttackBonus(int a) {
        attackBonus = a;
    }

    public final void setDurability(short d) {
        durability = d;
    }

    public final byte getGrade() {
        return grade;
    }

    public final void setTier(byte t) {
        tier = t;
    }

    public final void setDefenseBonus(int b) {
        defenseBonus = b;
    }

    public final byte getTier() {
        return tier;
    }

    public final void setFlag(byte f) {
        flag = f;
    }

    public final void setSpeedBonus(int s) {
        speedBonus = s;
    }

    public final short getWeight() {
        return weight;
    }

    public final int getAttackBonus() {
        return attackBonus;
    }

    public final int getDefenseBonus() {
        return defenseBonus;
    }

    public final int getSpeedBonus() {
        return speedBonus;
    }

    public final short getDurability() {
        return durability;
    }

    public final byte getFlag() {
        return flag;
    }
}
