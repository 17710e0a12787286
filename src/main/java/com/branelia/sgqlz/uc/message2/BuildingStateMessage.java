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
 * Same four parts and field numbers as the data message, so the same bytes decode into either
 * class.
 */
public final class BuildingStateMessage implements o, v, Externalizable {

    private BuildingBaseInfo baseInfo;

    private BuildingLevelInfo levelInfo;

    private BuildingSlotInfo slotInfo;

    private BuildingStatsInfo statsInfo;

    static final BuildingStateMessage DEFAULT_INSTANCE = new BuildingStateMessage();

    public BuildingBaseInfo getBaseInfo() {
        return baseInfo == null ? new BuildingBaseInfo(): baseInfo;
    }

    public BuildingLevelInfo getLevelInfo() {
        return levelInfo == null ? new BuildingLevelInfo(): levelInfo;
    }

    public BuildingSlotInfo getSlotInfo() {
        return slotInfo == null ? new BuildingSlotInfo(): slotInfo;
    }

    /**
     * Unset parts come back as new empty objects; changes to them are lost.
     */
    public BuildingStatsInfo getStatsInfo() {
        return statsInfo == null ? new BuildingStatsInfo(): statsInfo;
    }

    @Override
    public boolean a(Object message) {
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
        // Only non-null parts are written, in field-number order.
        final BuildingStateMessage mm = (BuildingStateMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, BuildingBaseInfo.getSerializer(), false);

        if(mm.levelInfo != null)
            output.a(20, mm.levelInfo, BuildingLevelInfo.descriptor(), false);

        if(mm.slotInfo != null)
            output.a(30, mm.slotInfo, BuildingSlotInfo.descriptor(), false);

        if(mm.statsInfo != null)
            output.a(40, mm.statsInfo, BuildingStatsInfo.schema(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        // Loops over field numbers until 0 marks the end of input.
        final BuildingStateMessage mm = (BuildingStateMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    // Merges into any value already present when field 10 appears again.
                    mm.baseInfo = (BuildingBaseInfo)input.a(mm.baseInfo, BuildingBaseInfo.getSerializer());
                    break;
                }
                case 20: {
                    mm.levelInfo = (BuildingLevelInfo)input.a(mm.levelInfo, BuildingLevelInfo.descriptor());
                    break;
                }
                case 30: {
                    mm.slotInfo = (BuildingSlotInfo)input.a(mm.slotInfo, BuildingSlotInfo.descriptor());
                    break;
                }
                case 40: {
                    mm.statsInfo = (BuildingStatsInfo)input.a(mm.statsInfo, BuildingStatsInfo.schema());
                    break;
                }
                default: {
                    // Fields the reader does not know are skipped.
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
