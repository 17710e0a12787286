/*
 * Holds one decoded message: a nested ItemListMessage6, two repeated lists (TimedReward and
 * HonorRankAward elements) and six optional Integer counts, plus the code that fills it from an l
 * and writes it to a p. The shared INSTANCE, returned by descriptor() and c(), reads into and
 * writes from whichever BattleRecord is passed in and touches no fields of its own, so one
 * instance can serve any number of messages. The read switch and the write sequence use the same
 * field numbers: 10, 20, 30, 40, 41, 42, 50, 51 and 53. Getters give 0, an empty list or a new
 * object for fields that were never set.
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

public final class BattleRecord implements o, v, Externalizable {
    /**
     * Stateless handler shared by every BattleRecord; both the read and the write method act only
     * on their message argument.
     */
    static final BattleRecord INSTANCE = new BattleRecord();

    /**
     * Field 10; null until a field-10 entry is read, and written only when non-null.
     */
    private ItemListMessage6 detail;
    /**
     * Field 20 with TimedReward elements; created on the first field-20 entry, so null means none
     * was read into this object.
     */
    private List items;
    /**
     * Field 30; each count stays null until read, which keeps it out of the output, and its getter
     * maps null to 0.
     */
    private Integer countA;
    private Integer countB;
    private Integer countC;
    private Integer countD;
    private Integer countE;
    /**
     * Field 51 with HonorRankAward elements; created on the first field-51 entry, like items.
     */
    private List extras;
    private Integer countF;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return BattleRecord.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final BattleRecord msg = (BattleRecord) message;
        // The first value from input.a(this) selects the field; a 0 ends the loop before any field
        // is handled.
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                // The current detail is passed along with ItemListMessage6's default instance, and
                // the returned object replaces the field.
                msg.detail = input.a(msg.detail,
                        ItemListMessage6.getDefaultInstance());
                break;
            case 20:
                if (msg.items == null) {
                    msg.items = new ArrayList();
                }
                // Passing null makes each occurrence a separate element, so three field-20 entries
                // give a list of three in the order read.
                msg.items.add((TimedReward) input.a(null,
                        TimedReward.schema()));
                break;
            case 30:
                // Repeated single-value numbers overwrite: if field 30 arrives twice, only the
                // second value remains.
                msg.countA = input.g();
                break;
            case 40:
                msg.countB = input.g();
                break;
            case 41:
                msg.countC = input.g();
                break;
            case 42:
                msg.countD = input.g();
                break;
            case 50:
                msg.countE = input.g();
                break;
            case 51:
                if (msg.extras == null) {
                    msg.extras = new ArrayList();
                }
                msg.extras.add((HonorRankAward) input.a(null,
                        HonorRankAward.schema()));
                break;
            case 53:
                msg.countF = input.g();
                break;
            default:
                // Any number not listed is handed back to input together with this handler, and
                // the loop continues with the next field.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final BattleRecord msg = (BattleRecord) message;
        if (msg.detail != null) {
            output.a(10, msg.detail, 
                ItemListMessage6.getDefaultInstance(), false);
        }
        // Each element goes out as its own field-20 entry in list order; null elements are
        // skipped, so [x, null, y] writes two entries.
        if (msg.items != null) {
            for (final Iterator it = msg.items.iterator(); it.hasNext();) {
                final TimedReward e = (TimedReward) it.next();
                if (e == null) {
                    continue;
                }
                output.a(20, e, TimedReward.schema(), true);
            }

        }
        // Only set counts are written, so an explicit 0 goes out but an unset count does not.
        if (msg.countA != null) {
            output.c(30, msg.countA, false);
        }
        if (msg.countB != null) {
            output.c(40, msg.countB, false);
        }
        if (msg.countC != null) {
            output.c(41, msg.countC, false);
        }
        if (msg.countD != null) {
            output.c(42, msg.countD, false);
        }
        if (msg.countE != null) {
            output.c(50, msg.countE, false);
        }
        if (msg.extras != null) {
            for (final Iterator it = msg.extras.iterator(); it.hasNext();) {
                final HonorRankAward e = (HonorRankAward) it.next();
                if (e == null) {
                    continue;
                }
                output.a(51, e, HonorRankAward.schema(), true);
            }

        }
        if (msg.countF != null) {
            output.c(53, msg.countF, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new BattleRecord();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    /**
     * The new ItemListMessage6 is not stored, so changes made to it never reach this message.
     */
    public ItemListMessage6 getDetail() {
        return detail == null? new ItemListMessage6() : detail;
    }

    /**
     * The empty list made here is not stored, so adding to it leaves the message unchanged; a
     * non-null list is returned as the live field.
     */
    public List getItems() {
        if (items == null) {
            return new ArrayList();
        } else {
            return items;
        }
    }

    /**
     * Unset gives 0; once field 30 carried 7, this returns 7.
     */
    public Integer getCountA() {
        return countA == null? 0 : countA;
    }

    public Integer getCountB() {
        return countB == null? 0 : countB;
    }

    public Integer getCountC() {
        return countC == null? 0 : countC;
    }

    public Integer getCountD() {
        return countD == null? 0 : countD;
    }

    public Integer getCountE() {
        return countE == null? 0 : countE;
    }

    /**
     * True only after at least one field-51 entry was read, which tells "never sent" apart from an
     * empty getExtras() result.
     */
    public boolean hasExtras() {
        return extras != null;
    }

    public List getExtras() {
        if (extras == null) {
            return new ArrayList();
        } else {
            return extras;
        }
    }

    public Integer getCountF() {
        return countF == null? 0 : countF;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Passes this instance in both positions, since it implements both o and v.
        h.a(input, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        h.a(output, this, this);
    }
}
