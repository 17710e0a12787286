/*
 * Wraps one mutable int behind a getter and setter.
 */
package com.branelia.sgqlz.uc.model;

public final class CounterValue {

    private int value;

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
