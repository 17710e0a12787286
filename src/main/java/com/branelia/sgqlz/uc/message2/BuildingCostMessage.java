/*
 * Carries one optional BuildingCostInfo under number 10, in the same shape as
 * BuildingBonusMessage. Writing skips the field while it is null. Reading loops on numbers from
 * input.a(this), stops at 0, assigns the field on 10 and hands any other number to input.a(number,
 * this). Java serialization calls readExternal and writeExternal, which pass this instance to h.a.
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

public final class BuildingCostMessage implements o, v, Externalizable {

    private BuildingCostInfo costInfo;

    static final BuildingCostMessage DEFAULT_INSTANCE = new BuildingCostMessage();

    public BuildingCostInfo getCostInfo() {
        // A null field gives a fresh BuildingCostInfo on each call that is never saved back, so
        // writes to it are lost.
        return costInfo == null ? new BuildingCostInfo(): costInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingCostMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingCostMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingCostMessage mm = (BuildingCostMessage)message;
        if(mm.costInfo != null)
            output.a(10, mm.costInfo, BuildingCostInfo.getDefaultInstance(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingCostMessage mm = (BuildingCostMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    // The existing costInfo goes in as the first argument, and the returned value
                    // replaces it.
                    mm.costInfo = input.a(mm.costInfo, BuildingCostInfo.getDefaultInstance());
                    break;
                }
                default: {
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
