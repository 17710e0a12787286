/*
 * Holds seven integer stats for a building (hp, attack, defense, mana, speed, gold and food), each
 * written through its own setter and with no logic of its own.
 */
package com.branelia.sgqlz.uc.model;

/**
 * There is no constructor, so every stat starts at 0 until the matching setter runs.
 */
public final class BuildingAttrs {

    private int hp;

    private int attack;

    private int defense;

    private int mana;

    private int speed;

    private int gold;

    private int food;

    public final int getHp() {
        return hp;
    }

    public final void setHp(int i) {
        this.hp = i;
    }

    public final int getAttack() {
        return attack;
    }

    public final void setDefense(int i) {
        this.defense = i;
    }

    public final int getMana() {
        return mana;
    }

    public final void setAttack(int i) {
        this.attack = i;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setMana(int i) {
        this.mana = i;
    }

    public final int getGold() {
        return gold;
    }

    public final void setSpeed(int i) {
        this.speed = i;
    }

    public final int getFood() {
        return food;
    }

    public final void setGold(int i) {
        this.gold = i;
    }

    public final void setFood(int i) {
        this.food = i;
    }
}
