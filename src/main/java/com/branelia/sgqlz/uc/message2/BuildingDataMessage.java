/*
 * Holds four optional parts of a building record and maps each to a fixed number: baseInfo 10,
 * levelInfo 20, slotInfo 30 and statsInfo 40. The write method emits the set fields in that order,
 * each with its type's own schema accessor. The read method a(l, Object) assigns them by number,
 * in any order, until input.a(this) yields 0. The number-to-field table in both methods has to
 * stay in step, or a written field would fall to the default branch when read back.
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

public final class BuildingDataMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    private WrapperInfo levelInfo;

    private TeamInfo2 slotInfo;

    private HeaderMessage statsInfo;

    static final BuildingDataMessage DEFAULT_INSTANCE = new BuildingDataMessage();

    /**
     * Each getter returns a new empty object for a null field without storing it, so the message
     * itself stays unchanged.
     */
    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    public TeamInfo2 getSlotInfo() {
        return slotInfo == null ? new TeamInfo2(): slotInfo;
    }

    public HeaderMessage getStatsInfo() {
        return statsInfo == null ? new HeaderMessage(): statsInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingDataMessage.class.getName();
    }

    @Override
    public Object b() {
        // A fresh empty instance, distinct from the shared DEFAULT_INSTANCE that c() returns.
        return new BuildingDataMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingDataMessage mm = (BuildingDataMessage)message;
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
        final BuildingDataMessage mm = (BuildingDataMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    // The current baseInfo is passed in, so if number 10 shows up twice the second
                    // call receives the first result, and its return value replaces it.
                    mm.baseInfo = input.a(mm.baseInfo, ListHolder.getSerializer());
                    break;
                }
                case 20: {
                    mm.levelInfo = input.a(mm.levelInfo, WrapperInfo.descriptor());
                    break;
                }
                case 30: {
                    mm.slotInfo = input.a(mm.slotInfo, TeamInfo2.descriptor());
                    break;
                }
                case 40: {
                    mm.statsInfo = input.a(mm.statsInfo, HeaderMessage.schema());
                    break;
                }
                default: {
                    // Numbers 0, 10, 20, 30 and 40 are handled above; any other is passed to
                    // input.a(number, this), and the loop goes on.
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
