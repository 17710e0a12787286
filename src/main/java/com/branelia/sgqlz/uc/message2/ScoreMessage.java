/*
 * Holds four optional values, userId, score, id and time, read by looping over tags until 0 and
 * written in ascending tag order when non-null. The order of fields and setters differs from the
 * tag order, so the tag in each case is what matters when adding or moving a field. The two Long
 * fields use input.c() and output.b, and the two Integer fields use input.g() and output.c. Java
 * serialization delegates to com.b.a.h.a with this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Long under tag 10, Integer score under tag 20, Integer id under tag 30 and Long time under tag
 * 40. The reader and writer must agree on the tags.
 */
public final class ScoreMessage implements com.b.a.o, com.b.a.v,
    Externalizable {

    static final ScoreMessage INSTANCE = new ScoreMessage();

    /**
     * UserId is a Long while id is an Integer, and they are separate fields with separate tags.
     */
    private Long userId;
    private Integer score;
    private Integer id;
    private Long time;

    public ScoreMessage() {
    }

    /**
     * Setters return this. For example, new ScoreMessage().setUserId(9L).setScore(40) writes only
     * tags 10 and 20.
     */
    public ScoreMessage setId(Integer id) {
        this.id = id;
        return this;
    }

    public ScoreMessage setTime(Long time) {
        this.time = time;
        return this;
    }

    public ScoreMessage setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public ScoreMessage setScore(Integer score) {
        this.score = score;
        return this;
    }

    @Override
    public final String a() {
        return ScoreMessage.class.getName();
    }

    @Override
    public final void a(com.b.a.l input,
        Object owner)
        throws IOException {
        ScoreMessage instance = (ScoreMessage) owner;
        // Exits only on tag 0 or an exception, and a tag read twice keeps the later value.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    instance.userId = input.c();
                    break;
                case 20:
                    instance.score = input.g();
                    break;
                case 30:
                    instance.id = input.g();
                    break;
                case 40:
                    instance.time = input.c();
                    break;
                default:
                    // unknown field, handed back to the input
                    input.a(tag, this);
                    break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p output,
        Object instance)
        throws IOException {
        final ScoreMessage me = (ScoreMessage) instance;
        if (me.userId != null)
            output.b(10, me.userId.longValue(), false);
        if (me.score != null)
            output.c(20, me.score, false);
        if (me.id != null)
            output.c(30, me.id, false);
        if (me.time != null)
            output.b(40, me.time.longValue(), false);
    }

    /**
     * Returns true regardless of owner.
     */
    @Override
    public final boolean a(Object owner) {
        return true;
    }

    @Override
    public final Object b() {
        return new ScoreMessage();
    }

    @Override
    public final com.b.a.v c() {
        return INSTANCE;
    }

    @Override
    public final void readExternal(ObjectInput input)
        throws IOException {
        com.b.a.h.a(input, this, this);
    }

    @Override
    public final void writeExternal(ObjectOutput output)
        throws IOException {
        com.b.a.h.a(output, this, this);
    }
}
