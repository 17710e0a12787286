/*
 * Holds a notice about a building: name, description, tip, cost, count, level, timing values and
 * two byte codes. It has no logic; callers fill it through the setters and read part of it back
 * through the getters.
 */
package com.branelia.sgqlz.uc.model;

public final class BuildingNotice {

    private int cost;

    private String desc;

    private String tip;

    /**
     * kind and flag are stored as bytes, so callers must narrow wider codes before passing them.
     */
    private byte kind;

    private int level;

    private int duration;

    private String name;

    private int count;

    /**
     * Written through setTime only; no getter reads it.
     */
    private int time;

    private byte flag;

    public final int getLevel() {
        return level;
    }

    public final void setFlag(byte op) {
        this.flag = op;
    }

    public final void setLevel(int x) {
        this.level = x;
    }

    public final void setName(String n) {
        this.name = n;
    }

    public final int getCount() {
        return count;
    }

    public final void setDesc(String d) {
        this.desc = d;
    }

    public final void setKind(byte k) {
        this.kind = k;
    }

    public final void setCount(int t) {
        this.count = t;
    }

    public final byte getFlag() {
        return flag;
    }

    public final void setTip(String t) {
        this.tip = t;
    }

    public final void setCost(int c) {
        this.cost = c;
    }

    public final String getName() {
        return name;
    }

    public final void setTime(int t) {
        this.time = t;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setDuration(int s) {
        this.duration = s;
    }

    public final int getCost() {
        return cost;
    }

    public final String getTip() {
        return tip;
    }
}
