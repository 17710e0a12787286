/*
 * Three play levels, each tied to the number 10, 20 or 30 used on the wire by MachineInfo.
 */
package com.branelia.sgqlz.uc.message2;

public enum MachinePlayType {
    MACHINE_PLAY_TYPE_JUNIOR(10),
    MACHINE_PLAY_TYPE_MIDDLE(20),
    MACHINE_PLAY_TYPE_SENIOR(30),
    ;

    public final int value;

    MachinePlayType(int value) {
        this.value = value;
    }

    public final int getValue(){
        return value;
    }
    
    /**
     * Reverses value: 20 gives MACHINE_PLAY_TYPE_MIDDLE, while any other number, such as 0, gives
     * null.
     */
    public static MachinePlayType fromValue(final int value) {
        switch (value) {
            case 10:
                return MACHINE_PLAY_TYPE_JUNIOR;
            case 20:
                return MACHINE_PLAY_TYPE_MIDDLE;
            case 30:
                return MACHINE_PLAY_TYPE_SENIOR;
            default:
                return null;
        }
    }

}
