/*
 * Wraps a single optional integer score under number 10 and serves as its own schema for reading
 * and writing it. The reader keeps only the last 10 it sees, stops at 0 and hands any other number
 * to input.a(number, this). The writer sends score only when it is non-null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings({"unchecked"})
public final class ScoreInfo implements com.b.a.o, com.b.a.v, Externalizable {

        // Shared instance returned by both schema() and c().
        static final ScoreInfo INSTANCE = new ScoreInfo();

        private Integer score;


        public static com.b.a.v schema() {
            return INSTANCE;
        }


        @Override
        public String a() {
            return ScoreInfo.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            ScoreInfo message = (ScoreInfo) object;
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 10:
                        message.score = input.g();
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            ScoreInfo message = (ScoreInfo) object;
            if (message.score != null)
                output.c(10, message.score, false);

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        // Creates a fresh ScoreInfo whose score stays null until it is read.
        @Override
        public Object b() {
            return new ScoreInfo();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        // An absent score reads as 0, so a missing value and a real 0 look alike here.
        public Integer getScore() {
            return score == null ? 0 : score;
        }


        @Override
        public void readExternal(ObjectInput in) throws IOException {
            com.b.a.h.a(in, this, this);
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            com.b.a.h.a(out, this, this);
        }

}
