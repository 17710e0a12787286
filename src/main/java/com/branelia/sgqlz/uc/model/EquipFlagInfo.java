/*
 * Holds six independent int slot values and one flag byte. isEnabled is the only member that reads
 * the flag, and only the value 1 counts as enabled.
 */
package com.branelia.sgqlz.uc.model;

public final class EquipFlagInfo {
    private int slotA;
    private int slotB;
    private int slotC;
    private int slotD;
    private int slotE;
    private int slotF;
    private byte flag;

    public final int getSlotA() {
        return slotA;
    }

    public final void setFlag(byte f) {
        flag = f;
    }

    public final void setSlotA(int a) {
        slotA = a;
    }

    public final int getSlotB() {
        return slotB;
    }

    public final void setSlotB(int b) {
        slotB = b;
    }

    public final int getSlotC() {
        return slotC;
    }

    public final void setSlotC(int c) {
        slotC = c;
    }

    public final int getSlotD() {
        return slotD;
    }

    public final void setSlotD(int d) {
        slotD = d;
    }

    public final int getSlotE() {
        return slotE;
    }

    public final void setSlotE(int e) {
        slotE = e;
    }

    public final int getSlotF() {
        return slotF;
    }

    public final void setSlotF(int f) {
        slotF = f;
    }

    /**
     * Any other flag value counts as disabled, including the default 0 and values such as 2.
     */
    public final boolean isEnabled() {
        return flag == 1;
    }
}
