/*
 * Holds a reward message: a Long rewardId (field 10), four Integer counts (fields 20 to 50) and a
 * String name (field 60). The shared INSTANCE reads into and writes from the RewardInfo2 passed
 * in, writing only non-null fields. Setters for countA, countB, countC and name return this, so
 * calls can be chained before writing; getters turn unset values into 0 or an empty string.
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

public final class RewardInfo2 implements o, v, Externalizable {
    static final RewardInfo2 INSTANCE = new RewardInfo2();

    /**
     * Field 10; the only long field, so it uses input.c() to read and output.b(...) to write, not
     * the int calls.
     */
    private Long rewardId;
    private Integer countA;
    private Integer countB;
    private Integer countC;
    private Integer countD;
    /**
     * Field 60; read with input.i() and written with output.a(60, ...).
     */
    private String name;

    public static v descriptor() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return RewardInfo2.class.getName();
    }

    @Override
    public void a(final l input, Object message) throws IOException {
        final RewardInfo2 msg = (RewardInfo2) message;
        // The loop runs until input yields 0.
        int tag = input.a(this);
        loop: while (tag != 0) {
            switch (tag) {
            case 0:
                break loop;
            case 10:
                msg.rewardId = input.c();
                break;
            case 20:
                msg.countA = input.g();
                break;
            case 30:
                msg.countB = input.g();
                break;
            case 40:
                msg.countC = input.g();
                break;
            case 50:
                msg.countD = input.g();
                break;
            case 60:
                // A repeated field 60 keeps only the last string.
                msg.name = input.i();
                break;
            default:
                // Numbers outside 10 to 60 in steps of 10 are handed back to input.
                input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(final p output, Object message) throws IOException {
        final RewardInfo2 msg = (RewardInfo2) message;
        if (msg.rewardId != null) {
            // Null fields are skipped, so a setter called with null removes that field from the
            // output.
            output.b(10, msg.rewardId, false);
        }
        if (msg.countA != null) {
            output.c(20, msg.countA, false);
        }
        if (msg.countB != null) {
            output.c(30, msg.countB, false);
        }
        if (msg.countC != null) {
            output.c(40, msg.countC, false);
        }
        if (msg.countD != null) {
            output.c(50, msg.countD, false);
        }
        if (msg.name != null) {
            output.a(60, msg.name, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new RewardInfo2();
    }

    @Override
    public v c() {
        return INSTANCE;
    }

    public Long getRewardId() {
        // Unset gives 0 here; the int 0 is widened to long and boxed as a Long.
        return rewardId == null? 0 : rewardId;
    }

    /**
     * Stores value as is (null included) and returns this, so setCountA(1).setCountB(2) sets both
     * counts on one message.
     */
    public RewardInfo2 setCountA(final Integer value) {
        countA = value;
        return this;
    }

    public Integer getCountA() {
        // 0 when unset; after setCountA(5), it returns 5.
        return countA == null? 0 : countA;
    }

    public RewardInfo2 setCountB(final Integer value) {
        countB = value;
        return this;
    }

    public Integer getCountB() {
        return countB == null? 0 : countB;
    }

    public RewardInfo2 setCountC(final Integer value) {
        countC = value;
        return this;
    }

    public Integer getCountC() {
        return countC == null? 0 : countC;
    }

    public RewardInfo2 setName(final String value) {
        name = value;
        return this;
    }

    public String getName() {
        // Unset gives an empty string, so an unsent name and an empty name look the same.
        return name == null? "" : name;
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
