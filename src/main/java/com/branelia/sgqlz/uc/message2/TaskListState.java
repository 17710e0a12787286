/*
 * Holds integer codes and counts, a repeated id list, start, end and update times, award and event
 * entries and a title, and serves as its own schema. The reader assigns scalars and appends
 * repeated entries as their field numbers arrive, and the writer emits every set field in
 * ascending number order, leaving out null list entries. Award entries use RewardInfo's default
 * instance as their schema and event entries use ItemGrid.getSerializer(). No getters or setters
 * are declared, so the fields change only through reading.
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
import java.util.List;

public final class TaskListState implements o, v, Externalizable {
    static final TaskListState DEFAULT_INSTANCE = new TaskListState();
    /**
     * Must hold only RewardInfo entries, since the writer casts each element to that type.
     */
    private List awards;
    private Integer code;
    private Integer count;
    private Long endTime;
    private Integer flag;
    /**
     * Must hold only ItemGrid entries, read and written with ItemGrid.getSerializer() rather than
     * a default instance.
     */
    private List events;
    private List ids;
    private Long startTime;
    private String title;
    private Long updateTime;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return TaskListState.class.getName();
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        TaskListState myself = (TaskListState) msg;
        while (true) {
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    myself.code = Integer.valueOf(input.g());
                    break;
                case 20:
                    myself.count = Integer.valueOf(input.g());
                    break;
                case 30:
                    myself.flag = Integer.valueOf(input.g());
                    break;
                case 40:
                    if (myself.ids == null) {
                        myself.ids = new ArrayList();
                    }
                    // Repeated ids are appended in arrival order with duplicates kept: 7, 7, 2
                    // gives [7, 7, 2].
                    myself.ids.add(Integer.valueOf(input.g()));
                    break;
                case 80:
                    // The three Long time fields are read with input.c() and written with
                    // output.b(), unlike Integer fields, which use input.g() and output.c().
                    myself.startTime = Long.valueOf(input.c());
                    break;
                case 90:
                    myself.endTime = Long.valueOf(input.c());
                    break;
                case 100:
                    myself.updateTime = Long.valueOf(input.c());
                    break;
                case 110:
                    if (myself.awards == null) {
                        myself.awards = new ArrayList();
                    }
                    // Null is passed as the existing value for each award, and the result is cast
                    // to RewardInfo before it is appended.
                    myself.awards.add((RewardInfo) input.a(null, RewardInfo.getDefaultInstance()));
                    break;
                case 120:
                    if (myself.events == null) {
                        myself.events = new ArrayList();
                    }
                    myself.events.add((ItemGrid) input.a(null, ItemGrid.getSerializer()));
                    break;
                case 200:
                    // title keeps only the last field-200 string read.
                    myself.title = input.i();
                    break;
                default:
                    input.a(fieldNumber, this);
                    break;
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        TaskListState myself = (TaskListState) message;
        if (myself.code != null) {
            output.c(10, myself.code.intValue(), false);
        }
        if (myself.count != null) {
            output.c(20, myself.count.intValue(), false);
        }
        if (myself.flag != null) {
            output.c(30, myself.flag.intValue(), false);
        }
        if (myself.ids != null) {
            for (Integer num : (List<Integer>) myself.ids) {
                if (num != null) {
                    // true marks entries of the repeated field 40; the scalar fields above pass
                    // false.
                    output.c(40, num.intValue(), true);
                }
            }
        }
        if (myself.startTime != null) {
            output.b(80, myself.startTime.longValue(), false);
        }
        if (myself.endTime != null) {
            output.b(90, myself.endTime.longValue(), false);
        }
        if (myself.updateTime != null) {
            output.b(100, myself.updateTime.longValue(), false);
        }
        if (myself.awards != null) {
            for (RewardInfo m : (List<RewardInfo>) myself.awards) {
                if (m != null) {
                    output.a(110, m, RewardInfo.getDefaultInstance(), true);
                }
            }
        }
        if (myself.events != null) {
            for (ItemGrid m2 : (List<ItemGrid>) myself.events) {
                if (m2 != null) {
                    // Null events are skipped, so [e, null] writes one field-120 entry.
                    output.a(120, m2, ItemGrid.getSerializer(), true);
                }
            }
        }
        if (myself.title != null) {
            // Written last, as field 200 is the highest number here.
            output.a(200, myself.title, false);
        }
    }

    // Always initialized
    @Override
    public final boolean a(Object msg) {
        return true;
    }

    // Creates an empty message
    @Override
    public final Object b() {
        return new TaskListState();
    }

    // Shared default instance
    @Override
    public final v c() {
        return DEFAULT_INSTANCE;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput input) throws IOException {
        h.a(input, this, this);
    }
}
