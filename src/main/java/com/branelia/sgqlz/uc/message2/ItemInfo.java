/*
 * Carries one item entry made of a long id, a count, a slot and a nested extra message, and serves
 * as its own schema for numbers 10, 50, 70 and 100. Reading assigns fields by number until 0, and
 * writing emits the non-null ones under the same numbers. The has methods let callers tell a
 * missing count, slot or extra from a zero or empty one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings({"unchecked"})
public final class ItemInfo implements com.b.a.o, com.b.a.v, Externalizable {

        static final ItemInfo INSTANCE = new ItemInfo();

        private Long itemId;
        private Integer count;
        private Integer slot;
        private ItemListMessage6 extra;


        public static com.b.a.v schema() {
            return INSTANCE;
        }


        @Override
        public String a() {
            return ItemInfo.class.getName();
        }

        @Override
        public void a(com.b.a.l input, Object object)
                throws IOException {
            ItemInfo message = (ItemInfo) object;
            // A 0 ends the read. Unlisted numbers, including gaps such as 20 or 60, go to
            // input.a(number, this), and a repeated number keeps only the last value.
            for (int number = input.a(this);; number = input.a(this)) {
                switch (number) {
                    case 0:
                        return;
                    case 10:
                        message.itemId = input.c();
                        break;
                    case 50:
                        message.count = input.g();
                        break;
                    case 70:
                        message.slot = input.g();
                        break;
                    case 100:
                        // The existing extra is passed in and replaced by the result of input.a,
                        // with ItemListMessage6's default instance as the schema argument.
                        message.extra = input.a(message.extra, ItemListMessage6.getDefaultInstance());
                        break;

                    default:
                        input.a(number, this);
                }
            }
        }


        @Override
        public void a(com.b.a.p output, Object object)
                throws IOException {
            ItemInfo message = (ItemInfo) object;
            // The long id goes through output.b with longValue(), while count and slot go through
            // output.c. The reader pairs these with input.c() and input.g() respectively.
            if (message.itemId != null)
                output.b(10, message.itemId.longValue(), false);

            if (message.count != null)
                output.c(50, message.count, false);

            if (message.slot != null)
                output.c(70, message.slot, false);

            if (message.extra != null)
                output.a(100, message.extra, ItemListMessage6.getDefaultInstance(), false);

        }

        @Override
        public boolean a(Object message) {
            return true;
        }

        @Override
        public Object b() {
            return new ItemInfo();
        }


        @Override
        public com.b.a.v c() {
            return INSTANCE;
        }


        // An absent itemId reads as 0L.
        public Long getItemId() {
            return itemId == null ? 0L : itemId;
        }

        public boolean hasCount() {
            return count != null;
        }

        public Integer getCount() {
            return count == null ? 0 : count;
        }

        public boolean hasSlot() {
            return slot != null;
        }

        public Integer getSlot() {
            return slot == null ? 0 : slot;
        }

        public boolean hasExtra() {
            return extra != null;
        }

        // Returns a new ItemListMessage6 when extra is absent. That object is not attached, so
        // changes to it are not kept.
        public ItemListMessage6 getExtra() {
            return extra == null ? new ItemListMessage6() : extra;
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
