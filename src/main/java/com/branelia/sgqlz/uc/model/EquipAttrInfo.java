/*
 * Holds one equipment attribute row with a kind, an attribute type, a starting level, a base value
 * and a per-step growth. valueAt derives the value at a later step from these, and attrName turns
 * the type code into a display label.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipAttrInfo {
    /**
     * Only type codes 1 and 2 have labels. Any other code, including 0 and negative bytes, falls
     * to default and yields the empty string, not null.
     */
    public static String attrName(byte type) {
        String name = "";

        switch (type) {
        case 1:
            name = "武力";
            break;
        case 2:
            name = "防护";
            break;
        default:
            break;
        }
        return name;
    }

    private int id;
    private byte kind;
    private byte attrType;
    private byte level;
    private byte extra;
    private int baseValue;
    private int growth;
    private String label;

    public final int getId() {
        return id;
    }

    public final void setKind(byte k) {
        kind = k;
    }

    public final void setId(int v) {
        id = v;
    }

    public final void setLabel(String l) {
        label = l;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setAttrType(byte t) {
        attrType = t;
    }

    public final void setBaseValue(int v) {
        baseValue = v;
    }

    public final byte getAttrType() {
        return attrType;
    }

    public final void setGrowth(int v) {
        growth = v;
    }

    /**
     * The value grows linearly with the steps counted from level. With baseValue 100, growth 5 and
     * level 3, valueAt(7) gives 100 + 4*5 = 120. Steps below level give less than the base, and
     * the int arithmetic wraps on overflow.
     */
    public final int valueAt(int steps) {
        return baseValue + (steps - level) * growth;
    }

    public final String getAttrName() {
        return attrName(attrType);
    }

    public final void setLevel(byte v) {
        level = v;
    }

    public final byte getLevel() {
        return level;
    }

    public final void setExtra(byte v) {
        extra = v;
    }

    public final byte getExtra() {
        return extra;
    }
}
