/*
 * Holds an id, name, level, power, count and label filled through setters; only the id can be read
 * back through a getter.
 */
package com.branelia.sgqlz.uc.model;

public final class CountRecord {

    private int id;

    private String name;

    private int level;

    private int power;

    private int count;

    private String label;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setPower(int power) {
        this.power = power;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}
