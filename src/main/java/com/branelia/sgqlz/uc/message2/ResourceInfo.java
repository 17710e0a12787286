/*
 * Describes a resource entry with a long id, a type, minLevel and maxLevel, an amount and a list
 * of TripleInfo entries, and serves as its own schema keyed by numbers 10 to 70. The reader fills
 * scalars by number and appends each 70 to entries until it reaches 0. The writer sends the
 * non-null fields back under the same numbers. The code does not compare minLevel with maxLevel.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked"})
public final class ResourceInfo implements com.b.a.o, com.b.a.v, Externalizable {

        static final ResourceInfo INSTANCE = new ResourceInfo();

        private Long resourceId;
        private Integer type;
        private Integer minLevel;
        private Integer maxLevel;
        private Integer amount;
        private List<TripleInfo> entries;


        public static com.b.a.v schema() {
            return INSTANCE;
        }


        @Override
        public String a() {
            return ResourceInfo.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            ResourceInfo message = (ResourceInfo) object;
            // A 0 ends the read. Numbers without a case, such as 60, go to input.a(number, this),
            // and a repeated scalar number leaves only the last value.
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 10:
                        message.resourceId = input.c();
                        break;
                    case 20:
                        message.type = input.g();
                        break;
                    case 30:
                        message.minLevel = input.g();
                        break;
                    case 40:
                        message.maxLevel = input.g();
                        break;
                    case 50:
                        message.amount = input.g();
                        break;
                    case 70:

                        // entries is created on the first 70 and grows by one for each further 70.
                        // Reading into an instance that already has entries appends after the
                        // existing ones.
                        if (message.entries == null)
                            message.entries = new ArrayList<TripleInfo>();
                        message.entries.add((TripleInfo) input.a(null, TripleInfo.schema()));
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            ResourceInfo message = (ResourceInfo) object;
            // The id goes through output.b with longValue(), and the four integers go through
            // output.c, matching input.c() and input.g() in the reader.
            if (message.resourceId != null)
                output.b(10, message.resourceId.longValue(), false);

            if (message.type != null)
                output.c(20, message.type, false);

            if (message.minLevel != null)
                output.c(30, message.minLevel, false);

            if (message.maxLevel != null)
                output.c(40, message.maxLevel, false);

            if (message.amount != null)
                output.c(50, message.amount, false);

            // Each non-null entry goes out as its own 70 with a trailing true. Null entries are
            // dropped, so a list of three with one null reads back with two.
            if (message.entries != null) {
                for (TripleInfo entries : message.entries) {
                    if (entries != null)
                        output.a(70, entries, TripleInfo.schema(), true);
                }
            }

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        @Override
        public Object b() {
            return new ResourceInfo();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        public Long getResourceId() {
            return resourceId == null ? 0L : resourceId;
        }

        public Integer getType() {
            return type == null ? 0 : type;
        }

        public Integer getMinLevel() {
            return minLevel == null ? 0 : minLevel;
        }

        // Absent minLevel and maxLevel both read as 0, so an unset pair looks like 0 and 0.
        public Integer getMaxLevel() {
            return maxLevel == null ? 0 : maxLevel;
        }

        public Integer getAmount() {
            return amount == null ? 0 : amount;
        }

        public boolean hasEntries() {
            return entries != null;
        }

        // Returns a new unattached list when entries is null, so use hasEntries to test presence;
        // adding to that returned list does not change this message.
        public List<TripleInfo> getEntries() {
            return entries == null ? new ArrayList<TripleInfo>() : entries;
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
