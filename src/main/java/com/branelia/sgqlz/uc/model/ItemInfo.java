package com.branelia.sgqlz.uc.model;

public final class ItemInfo {

    private int id;

    private String title;

    private String subtitle;

    private String description;

    private int level;

    private String label;

    private String iconName;

    private int cost;

    private int count;

    private boolean enabled;

    private int slot;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getCount() {
        return count;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCost() {
        return cost;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final int getLevel() {
        return level;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getSlot() {
        return slot;
    }

    public final void setSlot(int slot) {
        this.slot = slot;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getLabel() {
        return label;
    }

    public final String getIconName() {
        return iconName;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTitle() {
        return title;
    }
}
