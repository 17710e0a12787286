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

/**
 * Like the data message, but field 20 holds stats and field 40 holds level, and there is a second
 * stats part in field 50.
 */
public final class BuildingDetailMessage implements o, v, Externalizable {

    private BuildingBaseInfo baseInfo;

    private BuildingStatsInfo statsInfo;

    private BuildingSlotInfo slotInfo;

    private BuildingLevelInfo levelInfo;

    private BuildingStatsInfo extraStatsInfo;

    static final BuildingDetailMessage DEFAULT_INSTANCE = new BuildingDetailMessage();

    public BuildingBaseInfo getBaseInfo() {
        return baseInfo == null ? new BuildingBaseInfo(): baseInfo;
    }

    public BuildingStatsInfo getStatsInfo() {
        return statsInfo == null ? new BuildingStatsInfo(): statsInfo;
    }

    public BuildingSlotInfo getSlotInfo() {
        return slotInfo == null ? new BuildingSlotInfo(): slotInfo;
    }

    public BuildingLevelInfo getLevelInfo() {
        return levelInfo == null ? new BuildingLevelInfo(): levelInfo;
    }

    public BuildingStatsInfo getExtraStatsInfo() {
        return extraStatsInfo == null ? new BuildingStatsInfo(): extraStatsInfo;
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
        // Field numbers here differ from the data message for the same part types, so the two
        // layouts are not interchangeable.
        final BuildingDetailMessage mm = (BuildingDetailMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, BuildingBaseInfo.getSerializer(), false);

        if(mm.statsInfo != null)
            output.a(20, mm.statsInfo, BuildingStatsInfo.schema(), false);

        if(mm.slotInfo != null)
            output.a(30, mm.slotInfo, BuildingSlotInfo.descriptor(), false);

        if(mm.levelInfo != null)
            output.a(40, mm.levelInfo, BuildingLevelInfo.descriptor(), false);

        // Uses the same serializer as field 20, so the two stats parts are told apart only by
        // their field number.
        if(mm.extraStatsInfo != null)
            output.a(50, mm.extraStatsInfo, BuildingStatsInfo.schema(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        // Reading stops at field number 0; any number not listed below is skipped.
        final BuildingDetailMessage mm = (BuildingDetailMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    mm.baseInfo = (BuildingBaseInfo)input.a(mm.baseInfo, BuildingBaseInfo.getSerializer());
                    break;
                }
                case 20: {
                    mm.statsInfo = (BuildingStatsInfo)input.a(mm.statsInfo, BuildingStatsInfo.schema());
                    break;
                }
                case 30: {
                    mm.slotInfo = (BuildingSlotInfo)input.a(mm.slotInfo, BuildingSlotInfo.descriptor());
                    break;
                }
                case 40: {
                    mm.levelInfo = (BuildingLevelInfo)input.a(mm.levelInfo, BuildingLevelInfo.descriptor());
                    break;
                }
                case 50: {
                    // Field 50 is read only into the extra stats, never into field 20's stats.
                    mm.extraStatsInfo = (BuildingStatsInfo)input.a(mm.extraStatsInfo, BuildingStatsInfo.schema());
                    break;
                }
                default: {
                    // Skips unknown fields, so additions on the sending side stay compatible.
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
