/*
 * Plain holder of a bonus row with an id, a type code and a value. Each field is read and written
 * through its own getter and setter, with no checks.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipBonus {
    private int type;
    private int value;
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int v) {
        id = v;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int v) {
        type = v;
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int v) {
        value = v;
    }
}
