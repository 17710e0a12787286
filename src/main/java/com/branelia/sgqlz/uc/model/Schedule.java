/*
 * Plain holder of a kind and a sub-kind, both bytes, with an int value and an int count; each
 * field is set and read without checks or derived values.
 */
package com.branelia.sgqlz.uc.model;

public final class Schedule {
    private byte kind;

    private byte subKind;

    private int value;

    private int count;

    public final byte getKind() {
        return this.kind;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final byte getSubKind() {
        return this.subKind;
    }

    public final void setSubKind(byte subKind) {
        this.subKind = subKind;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getCount() {
        return this.count;
    }
}
