/*
 * Holds five optional building parts keyed by number: baseInfo 10, statsInfo 20, slotInfo 30,
 * levelInfo 40 and extraStatsInfo 50. The write method emits only the non-null ones, in that
 * order. The read loop in a(l, Object) assigns each by number until input.a(this) returns 0.
 * Numbers 20 and 40 carry statsInfo and levelInfo here, the reverse of BuildingDataMessage and
 * BuildingStateMessage, so the tables cannot be copied between these classes unchanged.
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

public final class BuildingDetailMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    /**
     * Same type and schema as extraStatsInfo; only the numbers 20 and 50 keep the two apart on the
     * wire.
     */
    private HeaderMessage statsInfo;

    private TeamInfo2 slotInfo;

    private WrapperInfo levelInfo;

    private HeaderMessage extraStatsInfo;

    static final BuildingDetailMessage DEFAULT_INSTANCE = new BuildingDetailMessage();

    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    public HeaderMessage getStatsInfo() {
        return statsInfo == null ? new HeaderMessage(): statsInfo;
    }

    public TeamInfo2 getSlotInfo() {
        return slotInfo == null ? new TeamInfo2(): slotInfo;
    }

    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    public HeaderMessage getExtraStatsInfo() {
        // Like the other getters, returns an unstored empty HeaderMessage when the field is null,
        // so a caller cannot tell an unset field from an empty one through the getter.
        return extraStatsInfo == null ? new HeaderMessage(): extraStatsInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingDetailMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingDetailMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingDetailMessage mm = (BuildingDetailMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);

        if(mm.statsInfo != null)
            output.a(20, mm.statsInfo, HeaderMessage.schema(), false);

        if(mm.slotInfo != null)
            output.a(30, mm.slotInfo, TeamInfo2.descriptor(), false);

        if(mm.levelInfo != null)
            output.a(40, mm.levelInfo, WrapperInfo.descriptor(), false);

        if(mm.extraStatsInfo != null)
            output.a(50, mm.extraStatsInfo, HeaderMessage.schema(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        // Write and read use the same number for each field; changing one side alone would send
        // that field to the default branch on read.
        final BuildingDetailMessage mm = (BuildingDetailMessage)message;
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
                    mm.statsInfo = input.a(mm.statsInfo, HeaderMessage.schema());
                    break;
                }
                case 30: {
                    mm.slotInfo = input.a(mm.slotInfo, TeamInfo2.descriptor());
                    break;
                }
                case 40: {
                    mm.levelInfo = input.a(mm.levelInfo, WrapperInfo.descriptor());
                    break;
                }
                case 50: {
                    mm.extraStatsInfo = input.a(mm.extraStatsInfo, HeaderMessage.schema());
                    break;
                }
                default: {
                    // Unlisted numbers, such as 60, go to input.a(number, this) and are not stored
                    // in any field.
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
