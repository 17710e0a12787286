/*
 * Holds a building's baseInfo under number 10 and levelInfo under 20, both optional. The write
 * method emits whichever are set, 10 before 20. The read method loops on numbers from
 * input.a(this), assigns fields by number in any order and returns on 0. readExternal and
 * writeExternal pass this instance to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BuildingSlotMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    private WrapperInfo levelInfo;

    /**
     * The shared instance that c() returns on every call; b() creates a separate empty one
     * instead.
     */
    static final BuildingSlotMessage DEFAULT_INSTANCE = new BuildingSlotMessage();

    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    /**
     * A null levelInfo yields a new WrapperInfo that is not stored back.
     */
    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingSlotMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingSlotMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingSlotMessage mm = (BuildingSlotMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);

        if(mm.levelInfo != null)
            output.a(20, mm.levelInfo, WrapperInfo.descriptor(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingSlotMessage mm = (BuildingSlotMessage)message;
        // The first number is fetched before the loop and each later one at its end, so an input
        // that starts with 0 leaves both fields untouched.
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    mm.baseInfo = input.a(mm.baseInfo, ListHolder.getSerializer());
                    break;
                }
                case 20: {
                    mm.levelInfo = input.a(mm.levelInfo, WrapperInfo.descriptor());
                    break;
                }
                default: {
                    // Numbers the class does not know, such as 30, go to input.a(number, this),
                    // and the loop continues.
                    input.a(number, this);
                    break;
                }
            }
            number = input.a(this);
        }
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
