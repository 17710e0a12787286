/*
 * Holds a building's baseInfo (10), levelInfo (20) and upgradeInfo (30), each optional and each
 * tied to its type's schema accessor. The write method emits the non-null fields in number order.
 * The read loop in a(l, Object) takes numbers from input.a(this), assigns fields by number and
 * returns on 0. Number 30 matches the upgradeInfo of BuildingOwnerMessage. readExternal and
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

public final class BuildingUpgradeMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    private WrapperInfo levelInfo;

    private SingleInfo upgradeInfo;

    static final BuildingUpgradeMessage DEFAULT_INSTANCE = new BuildingUpgradeMessage();

    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    public SingleInfo getUpgradeInfo() {
        // An unset upgradeInfo gives a new SingleInfo on each call, and it is never stored.
        return upgradeInfo == null ? new SingleInfo(): upgradeInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        // The fully qualified class name, taken from the class literal so it follows any rename or
        // move.
        return BuildingUpgradeMessage.class.getName();
    }

    @Override
    public Object b() {
        // Each call gives a new empty instance, never DEFAULT_INSTANCE.
        return new BuildingUpgradeMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingUpgradeMessage mm = (BuildingUpgradeMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);

        if(mm.levelInfo != null)
            output.a(20, mm.levelInfo, WrapperInfo.descriptor(), false);

        if(mm.upgradeInfo != null)
            output.a(30, mm.upgradeInfo, SingleInfo.descriptor(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingUpgradeMessage mm = (BuildingUpgradeMessage)message;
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
                case 30: {
                    // The current value is passed in and replaced by the result.
                    mm.upgradeInfo = input.a(mm.upgradeInfo, SingleInfo.descriptor());
                    break;
                }
                default: {
                    // Any number besides 0, 10, 20 and 30 is passed to input.a(number, this), and
                    // no field changes.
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
