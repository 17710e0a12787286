/*
 * Plain holder for one building's configuration row: kind, level and cost, combat figures such as
 * attack, defence, hit, crit, block, dodge and hit points, plus text fields and capacity values.
 * Each field is filled through its own setter, and no method here checks or derives anything, so
 * every getter returns exactly what was set.
 */
package com.branelia.sgqlz.uc.model;

public final class BuildingConfig2 {
    /**
     * Kind and rarity are stored as bytes, so callers must cast to byte and larger numbers wrap
     * outside -128 to 127.
     */
    private byte kind;

    private int level;

    private int cost;

    private String icon;

    private int atk;

    private int def;

    private int speed;

    private int hit;

    private int crit;

    private int block;

    private int dodge;

    private int hp;

    private int range;

    private int cooldown;

    private String name;

    private byte rarity;

    private String desc;

    private int weight;

    private int slots;

    public final byte getKind() {
        return kind;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getLevel() {
        return this.level;
    }

    public final void setRarity(byte rarity) {
        this.rarity = rarity;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final int getCost() {
        return this.cost;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setAtk(int atk) {
        this.atk = atk;
    }

    public final int getAtk() {
        return this.atk;
    }

    public final void setDef(int def) {
        this.def = def;
    }

    public final int getDef() {
        return this.def;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCrit(int crit) {
        this.crit = crit;
    }

    public final int getCrit() {
        return this.crit;
    }

    public final void setDodge(int dodge) {
        this.dodge = dodge;
    }

    public final int getDodge() {
        return this.dodge;
    }

    public final void setHp(int hp) {
        this.hp = hp;
    }

    public final int getHit() {
        return this.hit;
    }

    public final void setHit(int hit) {
        this.hit = hit;
    }

    public final int getBlock() {
        return this.block;
    }

    public final void setBlock(int block) {
        this.block = block;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setRange(int range) {
        this.range = range;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public final int getHp() {
        return hp;
    }

    /** Status byte: picks the failure dialog after a lost battle. */
    public final byte getRarity() {
        return rarity;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getSlots() {
        return this.slots;
    }

    public final void setSlots(int slots) {
        this.slots = slots;
    }
}
