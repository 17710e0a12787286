package com.branelia.sgqlz.uc.model;

/**
 * Static template data for one equipment id; setters fill it, getters are read-only.
 */
public final class EquipTemplate {
    private int id;
    private String name;
    private int quality;
    private int slot;
    private String desc;
    private int price;
    private int maxLevel;
    private int sortOrder;
    private int iconRes;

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

    public final void setQuality(int q) {
        quality = q;
    }

    public final void setDesc(String d) {
        desc = d;
    }

    public final int getQuality() {
        return quality;
    }

    public final void setSlot(int s) {
        slot = s;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setPrice(int p) {
        price = p;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * EquipmentInfo reads the same limit through its own template type, not this class.
     */
    public final void setMaxLevel(int lv) {
        maxLevel = lv;
    }

    public final int getPrice() {
        return price;
    }

    public final void setSortOrder(int idx) {
        sortOrder = idx;
    }

    public final int getMaxLevel() {
        return maxLevel;
    }

    public final void setIconRes(int r) {
        iconRes = r;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
