/*
 * Reads and writes a header and a nested item list. The nested list goes through
 * ItemListMessage5.getInstance(), which is ItemListMessage5's shared INSTANCE, the same object its
 * c() returns. The read loop ends on number 0 and forwards unknown numbers to input.a(number,
 * this). The writer emits each set field in number order.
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

/**
 * Message pairing a ListHolder header (field 10) with a nested ItemListMessage5 (field 20).
 */
public final class HeaderItemListMessage implements o, v, Externalizable {

    static final HeaderItemListMessage INSTANCE = new HeaderItemListMessage();

    private ListHolder header;
    private ItemListMessage5 itemList;

    @Override
    public final String a() {
        return HeaderItemListMessage.class.getName();
    }

    @Override
    public final void a(l input, Object message) throws IOException {
        final HeaderItemListMessage msg = (HeaderItemListMessage) message;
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
                // The existing itemList goes in together with ItemListMessage5's INSTANCE, and the
                // result replaces itemList. A repeated field 20 therefore keeps only the latest
                // returned value.
                msg.itemList = input.a(
                        msg.itemList, ItemListMessage5.getInstance());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(p output, Object message) throws IOException {
        final HeaderItemListMessage msg = (HeaderItemListMessage) message;
        if (msg.header != null) {
            output.a(10, msg.header, ListHolder
                    .getSerializer(), false);
        }
        if (msg.itemList != null) {
            // Uses the same ItemListMessage5 INSTANCE as the read path, paired with field 20.
            output.a(20, msg.itemList,
                    ItemListMessage5.getInstance(), false);
        }
    }

    @Override
    public final boolean a(Object message) {
        return true;
    }

    @Override
    public final Object b() {
        return new HeaderItemListMessage();
    }

    @Override
    public final v c() {
        return INSTANCE;
    }

    public final ListHolder getHeader() {
        return header == null ? new ListHolder() : header;
    }

    public final ItemListMessage5 getItemList() {
        // When itemList is unset, this returns a new, unstored ItemListMessage5 whose getVersion()
        // is 0 and whose getItems() is an empty list.
        return itemList == null ? new ItemListMessage5() : itemList;
    }

    public final void readExternal(ObjectInput in) throws IOException {
        h.a(in, this, this);
    }

    public final void writeExternal(ObjectOutput out) throws IOException {
        h.a(out, this, this);
    }
}
