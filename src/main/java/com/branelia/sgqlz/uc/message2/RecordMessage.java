/*
 * Carries a header, a status, a list of ComposedMessage records, a TeamInfo and a PlayerStats
 * under field numbers 10, 20, 40, 50 and 60. It reads and writes them through the o-style methods.
 * Number 30 is not used, so an incoming field 30 goes to input.a(number, this) like any unknown
 * number. ConfigMessage holds the same five types under other numbers, with TeamInfo at 10 there
 * and 50 here, so the two layouts are not interchangeable.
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

public final class RecordMessage implements o, v, Externalizable {

    static final RecordMessage INSTANCE = new RecordMessage();

    private ListHolder header;
    private WrapperInfo status;
    private java.util.List records;
    private TeamInfo config;
    private PlayerStats settings;

    @Override
    public final String a() {
        return RecordMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final RecordMessage msg = (RecordMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                msg.header = input.a(
                        msg.header, ListHolder
                                .getSerializer());
                break;
            case 20:
                msg.status = input.a(
                        msg.status, WrapperInfo.descriptor());
                break;
            case 40:
                // The list is created only when the first field-40 entry arrives, so without such
                // entries records stays null and hasRecords() is false.
                if (msg.records == null) {
                    msg.records = new ArrayList();
                }
                // Each record is read with null as its prior value and appended, keeping the order
                // in which the records arrived.
                msg.records.add(input.a((ComposedMessage) null,
                        ComposedMessage.schema()));
                break;
            case 50:
                // The current config is passed back in and replaced by the result.
                msg.config = input.a(
                        msg.config, TeamInfo.schema());
                break;
            case 60:
                msg.settings = input.a(
                        msg.settings, PlayerStats.schema());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final RecordMessage msg = (RecordMessage) message;
        if (msg.header != null) {
            output.a(10, msg.header, ListHolder
                    .getSerializer(), false);
        }
        if (msg.status != null) {
            output.a(20, msg.status,
                    WrapperInfo.descriptor(), false);
        }
        // Records are written one per entry under field 40, with true as the last argument. Null
        // members are skipped, so a written list can come back shorter.
        if (msg.records != null) {
            for (final Iterator it = msg.records.iterator(); it.hasNext();) {
                final ComposedMessage value = (ComposedMessage) it.next();
                if (value != null) {
                    output.a(40, value, ComposedMessage.schema(),
                            true);
                }
            }
        }
        // The single fields go out with false as the last argument, and the writer keeps ascending
        // number order after the records.
        if (msg.config != null) {
            output.a(50, msg.config, TeamInfo.schema(),
                    false);
        }
        if (msg.settings != null) {
            output.a(60, msg.settings, PlayerStats.schema(),
                    false);
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new RecordMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final ListHolder getHeader() {
        return header == null ? new ListHolder() : header;
    }

    public final WrapperInfo getStatus() {
        return status == null ? new WrapperInfo() : status;
    }

    /**
     * Tells an absent list apart from an empty one. getRecords() cannot make that distinction
     * because it returns an empty list in both cases.
     */
    public final boolean hasRecords() {
        return records != null;
    }

    public final java.util.List getRecords() {
        // The empty list returned when records is unset is not stored, so adding to it leaves this
        // message unchanged.
        return records == null ? new ArrayList() : records;
    }

    public final TeamInfo getConfig() {
        return config == null ? new TeamInfo() : config;
    }

    public final PlayerStats getSettings() {
        // Returns a new PlayerStats when settings is unset, without storing it, so the field stays
        // null for the writer.
        return settings == null ? new PlayerStats() : settings;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
