/*
 * Wraps a single optional SingleInfo, written and read under number 30 rather than 10, using
 * SingleInfo.descriptor() on both sides. The read loop in a(l, Object) assigns upgradeInfo when 30
 * appears, passes any other number to input.a(number, this) and returns on 0. readExternal and
 * writeExternal hand this instance to h.a.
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

public final class BuildingOwnerMessage implements o, v, Externalizable {

    private SingleInfo upgradeInfo;

    static final BuildingOwnerMessage DEFAULT_INSTANCE = new BuildingOwnerMessage();

    public SingleInfo getUpgradeInfo() {
        // Returns an unstored new SingleInfo when the field is null, so the message keeps no trace
        // of the call.
        return upgradeInfo == null ? new SingleInfo(): upgradeInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingOwnerMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingOwnerMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingOwnerMessage mm = (BuildingOwnerMessage)message;
        if(mm.upgradeInfo != null)
            output.a(30, mm.upgradeInfo, SingleInfo.descriptor(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingOwnerMessage mm = (BuildingOwnerMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                // Uses the same number and schema accessor that BuildingUpgradeMessage uses for
                // its upgradeInfo.
                case 30: {
                    mm.upgradeInfo = input.a(mm.upgradeInfo, SingleInfo.descriptor());
                    break;
                }
                default: {
                    // Numbers 10 and 20 land here too, since this class has no fields for them.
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
