/*
 * Wraps one optional BuildingBonusInfo and carries it through the com.b.a interfaces and Java's
 * Externalizable. The write method a(p, Object) passes the field to output under number 10 only
 * when it is set. The read method a(l, Object) pulls numbers from input.a(this) until it gets 0,
 * filling the field when 10 appears. readExternal and writeExternal each hand this instance to
 * h.a.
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

public final class BuildingBonusMessage implements o, v, Externalizable {

    /**
     * Null until the read loop fills it; while it is null, nothing is written for number 10.
     */
    private BuildingBonusInfo bonusInfo;

    static final BuildingBonusMessage DEFAULT_INSTANCE = new BuildingBonusMessage();

    public BuildingBonusInfo getBonusInfo() {
        // Never returns null, but the empty object made for a null field is not stored, so changes
        // to it do not reach the message.
        return bonusInfo == null ? new BuildingBonusInfo(): bonusInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingBonusMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingBonusMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingBonusMessage mm = (BuildingBonusMessage)message;
        if(mm.bonusInfo != null)
            output.a(10, mm.bonusInfo, BuildingBonusInfo.getDefaultInstance(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingBonusMessage mm = (BuildingBonusMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    mm.bonusInfo = input.a(mm.bonusInfo, BuildingBonusInfo.getDefaultInstance());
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
