/*
 * One row of the level-up table: three thresholds and a bonus. Army2.getBonusRate adds the bonus
 * to its defense-based rate when the hero's (mana, stage, attack) is greater than (minLevel,
 * minRank, minMorale), compared in that order.
 */
package com.branelia.sgqlz.uc.model;

public final class StatBonus {

    private byte minLevel;

    private byte minRank;

    private byte minMorale;

    private int bonus;

    public final byte getMinLevel() {
        return minLevel;
    }

    public final void setMinLevel(byte minLevel) {
        this.minLevel = minLevel;
    }

    public final void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public final byte getMinRank() {
        return minRank;
    }

    public final void setMinRank(byte minRank) {
        this.minRank = minRank;
    }

    public final byte getMinMorale() {
        return minMorale;
    }

    public final void setMinMorale(byte minMorale) {
        this.minMorale = minMorale;
    }

    public final int getBonus() {
        return bonus;
    }
}
