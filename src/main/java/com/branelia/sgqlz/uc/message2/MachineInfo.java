/*
 * Holds a message with an Integer id (field 10), a MachinePlayType (field 20, carried as its
 * numeric value) and a ListHolder payload (field 30). The shared INSTANCE reads into and writes
 * from the message passed in, skipping null fields on output. Getters replace unset fields with 0,
 * MACHINE_PLAY_TYPE_JUNIOR or a new ListHolder.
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

public final class MachineInfo implements o, v, Externalizable {
    static final MachineInfo INSTANCE = new MachineInfo();

    private Integer id;
    private MachinePlayType type;
    private ListHolder payload;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return MachineInfo.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final MachineInfo msg = (MachineInfo) message;
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                msg.id = input.g();
                break;
            case 20:
                // fromValue maps 10, 20 and 30 to constants and anything else to null, so a value
                // of 25 leaves type null even if an earlier field 20 had set it.
                msg.type = MachinePlayType.fromValue(input.h());
                break;
            case 30:
                // The current payload and ListHolder's serializer are passed in, and the result
                // replaces the field.
                ListHolder payload = input.a(msg.payload, ListHolder.getSerializer());
                msg.payload = payload;
                break;
            default:
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final MachineInfo msg = (MachineInfo) message;
        if (msg.id != null) {
            output.c(10, msg.id, false);
        }
        if (msg.type != null) {
            // The enum's numeric value is written, so MACHINE_PLAY_TYPE_SENIOR goes out as 30.
            output.a(20, msg.type.value, false);
        }
        if (msg.payload != null) {
            output.a(30, msg.payload, ListHolder.getSerializer(), false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new MachineInfo();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public Integer getId() {
        return id == null? 0 : id;
    }

    public MachinePlayType getType() {
        // Unset or unrecognised types read back as MACHINE_PLAY_TYPE_JUNIOR, so getType() cannot
        // show whether 10 was actually sent.
        return type == null? MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR : type;
    }

    public ListHolder getPayload() {
        // The new ListHolder is not stored in the message.
        return payload == null? new ListHolder() : payload;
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
