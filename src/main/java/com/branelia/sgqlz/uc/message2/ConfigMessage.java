/*
 * Holds five optional parts, a TeamInfo, a WrapperInfo, a ListHolder, a PlayerStats and a list of
 * ComposedMessage entries, under field numbers 10 to 50. It moves them through the o-style read
 * and write methods. The read loop fills each field as its number arrives and grows the list by
 * one entry per field-50 occurrence. The writer emits the set fields in ascending number order.
 * RecordMessage carries the same types under other numbers, so the two layouts are not
 * interchangeable.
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

public final class ConfigMessage implements o, v, Externalizable {

    static final ConfigMessage INSTANCE = new ConfigMessage();

    private TeamInfo config;
    private WrapperInfo status;
    private ListHolder header;
    private PlayerStats settings;
    private java.util.List items;

    @Override
    public final String a() {
        return ConfigMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final ConfigMessage msg = (ConfigMessage) message;
        int number;
        for (number = input.a(this);; number = input
                .a(this)) {
            switch (number) {
            case 0:
                return;
            case 10:
                msg.config = input.a(
                        msg.config, TeamInfo.schema());
                // A repeated field 10 passes the current config back in, and the returned value
                // replaces it.
                break;
            case 20:
                msg.status = input.a(
                        msg.status, WrapperInfo.descriptor());
                break;
            case 30:
                msg.header = input.a(
                        msg.header, ListHolder
                                .getSerializer());
                break;
            case 40:
                msg.settings = input.a(
                        msg.settings, PlayerStats.schema());
                break;
            case 50:
                // The list is created only when the first field-50 entry arrives, so a message
                // without such entries keeps items null and hasItems() false.
                if (msg.items == null) {
                    msg.items = new ArrayList();
                }
                // Each entry is read with null as its prior value and appended, so the list keeps
                // the entries in the order they arrived.
                msg.items.add(input.a((ComposedMessage) null,
                        ComposedMessage.schema()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final ConfigMessage msg = (ConfigMessage) message;
        if (msg.config != null) {
            output
                    .a(10, msg.config, TeamInfo.schema(),
                            false);
        }
        if (msg.status != null) {
            output.a(20, msg.status,
                    WrapperInfo.descriptor(), false);
        }
        if (msg.header != null) {
            output.a(30, msg.header, ListHolder
                    .getSerializer(), false);
        }
        if (msg.settings != null) {
            output.a(40, msg.settings, PlayerStats.schema(),
                    false);
        }
        // Null members of the list are skipped, so a written list can come back shorter. Each
        // entry goes out under field 50 with true as the last argument, where the single fields
        // pass false.
        if (msg.items != null) {
            for (final Iterator it = msg.items.iterator(); it.hasNext();) {
                final ComposedMessage value = (ComposedMessage) it.next();
                if (value != null) {
                    output.a(50, value, ComposedMessage.schema(),
                            true);
                }
            }
        }
    }

    @Override
    public final boolean a(Object message) {
        // Returns true for any message, without looking at its fields.
        return true;
    }

    @Override
    public final Object b() {
        return new ConfigMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final TeamInfo getConfig() {
        return config == null ? new TeamInfo() : config;
    }

    public final WrapperInfo getStatus() {
        return status == null ? new WrapperInfo() : status;
    }

    public final ListHolder getHeader() {
        return header == null ? new ListHolder() : header;
    }

    public final PlayerStats getSettings() {
        return settings == null ? new PlayerStats() : settings;
    }

    /**
     * getItems() returns an empty list both when items is unset and when it is empty; this check
     * tells the two apart.
     */
    public final boolean hasItems() {
        return items != null;
    }

    public final java.util.List getItems() {
        // The empty list returned when items is unset is not stored, so adding to it leaves this
        // message unchanged.
        return items == null ? new ArrayList() : items;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
