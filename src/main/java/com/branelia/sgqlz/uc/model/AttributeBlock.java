/*
 * Plain mutable holder for five int values, each with its own getter and setter.
 */
package com.branelia.sgqlz.uc.model;

/**
 * Setters store any int unchanged, negatives included, and each getter returns the last value set,
 * or zero if none was set.
 */
public final class AttributeBlock {
    private int valueA;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;

    public final int getValueA() {
        return valueA;
    }

    public final void setValueA(int v) {
        valueA = v;
    }

    public final int getValueB() {
        return valueB;
    }

    public final void setValueB(int v) {
        valueB = v;
    }

    public final int getValueC() {
        return valueC;
    }

    public final void setValueC(int v) {
        valueC = v;
    }

    public final int getValueD() {
        return valueD;
    }

    public final void setValueD(int v) {
        valueD = v;
    }

    public final int getValueE() {
        return valueE;
    }

    public final void setValueE(int v) {
        valueE = v;
    }
}
