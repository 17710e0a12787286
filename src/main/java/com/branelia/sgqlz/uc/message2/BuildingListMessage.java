/*
 * Holds a building's baseInfo (10) and levelInfo (20) as single optional parts, plus two repeated
 * parts: effectIds as Integers under 30 and slots as TeamInfo2 under 40. The write method emits
 * the single parts, then one call per non-null list element. The read method appends a new element
 * for each 30 or 40 it meets, until input.a(this) gives 0. Lists are created on first use, so a
 * message read with no repeated entries keeps them null.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuildingListMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    private WrapperInfo levelInfo;

    /**
     * A raw List holding Integer values; the write loop casts each element to Integer, so any
     * other type there throws ClassCastException when written.
     */
    private List effectIds;

    private List slots;

    static final BuildingListMessage DEFAULT_INSTANCE = new BuildingListMessage();

    public ListHolder getBaseInfo() {
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    public WrapperInfo getLevelInfo() {
        return levelInfo == null ? new WrapperInfo(): levelInfo;
    }

    public List getEffectIds() {
        // An unset list yields a new ArrayList that is not stored, so adding to it leaves the
        // message unchanged.
        return effectIds == null ? new ArrayList(): effectIds;
    }

    public List getSlots() {
        return slots == null ? new ArrayList(): slots;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingListMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingListMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingListMessage mm = (BuildingListMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);

        if(mm.levelInfo != null)
            output.a(20, mm.levelInfo, WrapperInfo.descriptor(), false);

        if(mm.effectIds != null) {
            for(Iterator it = mm.effectIds.iterator();it.hasNext();) {
                Integer effectIds = (Integer)it.next();
                // Null elements are skipped, so the list [5, null, 7] writes two entries under 30.
                if(effectIds != null)
                    output.c(30, effectIds, true);
            }
        }

        if(mm.slots != null) {
            for(Iterator it = mm.slots.iterator();it.hasNext();) {
                TeamInfo2 slots = (TeamInfo2)it.next();
                // Repeated parts pass true as the last argument, where the single parts pass
                // false.
                if(slots != null)
                    output.a(40, slots, TeamInfo2.descriptor(), true);
            }
        }
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingListMessage mm = (BuildingListMessage)message;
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
                    if(mm.effectIds == null)
                        mm.effectIds = new ArrayList();
                    mm.effectIds.add(Integer.valueOf(input.g()));
                    break;
                }
                case 40: {
                    if(mm.slots == null)
                        mm.slots = new ArrayList();
                    // Passes null rather than an existing element, so each number 40 read adds a
                    // separate TeamInfo2; two such entries give a two-element list in arrival
                    // order.
                    mm.slots.add((TeamInfo2)input.a(null, TeamInfo2.descriptor()));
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
