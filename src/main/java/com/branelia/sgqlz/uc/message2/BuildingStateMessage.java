/*
 * Holds four optional building parts with the same numbers and schema accessors as
 * BuildingDataMessage: baseInfo 10, levelInfo 20, slotInfo 30 and statsInfo 40. The write method
 * a(p, Object) emits only the non-null fields, in number order. The read method a(l, Object)
 * assigns each by number until input.a(this) returns 0, handing unknown numbers to input.a(number,
 * this). Both methods must keep the same number for each field, or written data would not return
 * to its field when read.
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

public final class BuildingStateMessage implements o, v, Externalizable {

    /**
     * Every field stays null until the read loop assigns it, and a null field is left out of the
     * output entirely.
     */
    private ListHolder baseInfo;

    private WrapperInfo levelInfo;

    private TeamInfo2 slotInfo;

    private HeaderMessage statsInfo;

    static final BuildingStateMessage DEFAULT_INSTANCE = new BuildingStateMessage();

    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    public TeamInfo2 getSlotInfo() {
        // A null slotInfo gives a fresh TeamInfo2 that is not saved, so changes to it are lost.
        return slotInfo == null ? new TeamInfo2(): slotInfo;
    }

    public HeaderMessage getStatsInfo() {
        return statsInfo == null ? new HeaderMessage(): statsInfo;
    }

    @Override
    public boolean a(Object message) {
        // Accepts every message, null included, since it returns true unconditionally.
        return true;
    }

    @Override
    public String a() {
        return BuildingStateMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingStateMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingStateMessage mm = (BuildingStateMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);

        if(mm.levelInfo != null)
            output.a(20, mm.levelInfo, WrapperInfo.descriptor(), false);

        if(mm.slotInfo != null)
            output.a(30, mm.slotInfo, TeamInfo2.descriptor(), false);

        if(mm.statsInfo != null)
            output.a(40, mm.statsInfo, HeaderMessage.schema(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingStateMessage mm = (BuildingStateMessage)message;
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
                    // The existing slotInfo is passed in, and the returned object replaces it.
                    mm.slotInfo = input.a(mm.slotInfo, TeamInfo2.descriptor());
                    break;
                }
                case 40: {
                    mm.statsInfo = input.a(mm.statsInfo, HeaderMessage.schema());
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
        // Externalizable readers first call the public no-arg constructor, which this class gets
        // implicitly, and then call this method.
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
