/*
 * Holds revive data made of a slot, a long timestamp and a times count, and serves as its own
 * schema keyed by numbers 10, 20 and 30. The setters return this so calls can be chained, the
 * reader assigns fields by number until 0, and the writer emits only the non-null ones.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings({"unchecked"})
public final class ReviveInfo implements com.b.a.o, com.b.a.v, Externalizable {

        static final ReviveInfo INSTANCE = new ReviveInfo();

        private Integer slot;
        private Long timestamp;
        private Integer times;


        public static com.b.a.v schema() {
            return INSTANCE;
        }

        // Passing null clears times, so the writer skips field 30 and getTimes reports 0.
        public ReviveInfo setTimes(Integer times) {
            this.times = times;
            return this;
        }

        // Returns this for chaining, and a null timestamp is not written.
        public ReviveInfo setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }


        @Override
        public String a() {
            return ReviveInfo.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            ReviveInfo message = (ReviveInfo) object;
            // Each pass fetches the next number. A 0 returns, and unlisted numbers go to
            // input.a(number, this).
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 10:
                        message.slot = input.g();
                        break;
                    case 20:
                        // Each field here uses a different read call: g() for slot, d() for
                        // timestamp and e() for times. The writer mirrors them with c, a and b, so
                        // a change on one side needs the matching change on the other.
                        message.timestamp = input.d();
                        break;
                    case 30:
                        message.times = input.e();
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            ReviveInfo message = (ReviveInfo) object;
            if (message.slot != null)
                output.c(10, message.slot, false);

            if (message.timestamp != null)
                output.a(20, message.timestamp.longValue(), false);

            if (message.times != null)
                output.b(30, message.times.intValue(), false);

        }

        @Override
        public boolean a(Object message) {
            return true;
        }


        @Override
        public Object b() {
            return new ReviveInfo();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        public Integer getSlot() {
            return slot == null ? 0 : slot;
        }

        // An absent timestamp reads as 0L and cannot be told apart from a stored 0.
        public Long getTimestamp() {
            return timestamp == null ? 0L : timestamp;
        }

        public Integer getTimes() {
            return times == null ? 0 : times;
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
