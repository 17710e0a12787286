/*
 * Holds a kind, level, min and max counts, three extra values and a range kept in tenths, all set
 * and read through accessors. The two describe methods turn the range into text, one scaled to
 * real values and one showing the stored integers.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.NumFormatter;

public final class RangeInfo {

    private byte kind;
    private int level;

    private int minCount;
    private int maxCount;

    private int rangeMin;
    private int rangeMax;

    private int extraA;
    private int extraB;
    private int extraC;

    public final int getLevel() {
        return level;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final byte getKind() {
        return kind;
    }

    public final int getMinCount() {
        return minCount;
    }

    public final void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final int getRangeMax() {
        return rangeMax;
    }

    public final void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }

    public final int getExtraA() {
        return extraA;
    }

    public final void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public final int getExtraB() {
        return extraB;
    }

    public final void setExtraA(int extraA) {
        this.extraA = extraA;
    }

    public final String describeRange() {

        // stored values are tenths
        final float range_min = rangeMin / 10f;
        // Dividing by the float 10f keeps the fraction; integer division would turn a stored 15
        // into 1 instead of 1.5.
        final float range_max = rangeMax / 10f;

        // For rangeMin 15 and rangeMax 120 the formatter receives 1.5 and 12.0, joined with a
        // tilde.
        return NumFormatter.formatUpToOneDecimal(range_min) + "~" +
                NumFormatter.formatUpToOneDecimal(range_max);
    }

    public final void setExtraB(int extraB) {
        this.extraB = extraB;
    }

    public final String describeRangeRaw() {
        // Unscaled: the same 15 and 120 give 15~120.
        return rangeMin + "~" + rangeMax;
    }

    public final void setExtraC(int extraC) {
        this.extraC = extraC;
    }

    public final int getExtraC() {
        return extraC;
    }
}
