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
 * Message that is its own schema: it holds the fields and also reads, writes and creates instances
 * of itself. Unset fields stay null and are left off the wire.
 */
public final class RoleSummary implements o, v, Externalizable {
    static final RoleSummary DEFAULT_INSTANCE = new RoleSummary();
    private Integer rank;
    private Integer roleId;
    private Integer score;
    private Integer serverId;
    private String nickname;
    private Integer vipLevel;

    public static v getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Full class name of this message
    @Override
    public final String a() {
        return RoleSummary.class.getName();
    }

    // Writes every field that is set
    @Override
    public final void a(p output, Object message) throws IOException {
        // The object to write is passed in separately, so this can serialize any RoleSummary, not
        // only this instance.
        RoleSummary myself = (RoleSummary) message;
        // Field numbers 20, 40, 50, 60, 70 and 100 must match the read switch below, or a round
        // trip drops that field.
        if (myself.roleId != null) {
            output.c(20, myself.roleId.intValue(), false);
        }
        if (myself.serverId != null) {
            output.c(40, myself.serverId.intValue(), false);
        }
        if (myself.score != null) {
            output.c(50, myself.score.intValue(), false);
        }
        if (myself.rank != null) {
            output.c(60, myself.rank.intValue(), false);
        }
        if (myself.vipLevel != null) {
            output.c(70, myself.vipLevel.intValue(), false);
        }
        if (myself.nickname != null) {
            output.a(100, myself.nickname, false);
        }
    }

    // Reads fields until field number 0 ends the message
    @Override
    public final void a(l input, Object msg) throws IOException {
        RoleSummary myself = (RoleSummary) msg;
        while (true) {
            // Returns the next field number; 0 means the end of this message.
            int fieldNumber = input.a(this);
            switch (fieldNumber) {
                case 0:
                    return;
                case 20:
                    myself.roleId = Integer.valueOf(input.g());
                    break;
                case 40:
                    myself.serverId = Integer.valueOf(input.g());
                    break;
                case 50:
                    myself.score = Integer.valueOf(input.g());
                    break;
                case 60:
                    myself.rank = Integer.valueOf(input.g());
                    break;
                case 70:
                    myself.vipLevel = Integer.valueOf(input.g());
                    break;
                case 100:
                    myself.nickname = input.i();
                    break;
                default:
                    // Unknown field numbers go back to the input to be skipped, so newer senders
                    // with extra fields can still be read.
                    input.a(fieldNumber, this);
                    break;
            }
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
        return new RoleSummary();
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

    public final Integer getRoleId() {
        // A null field reads as 0, so an unset role id looks the same as a role id of 0.
        if (this.roleId == null) {
            return 0;
        }
        return this.roleId;
    }
}
