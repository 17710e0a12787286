/*
 * Wraps a single optional ListHolder under number 10, using ListHolder.getSerializer() in both the
 * write method a(p, Object) and the read method a(l, Object). Writing does nothing while baseInfo
 * is null. Reading loops on numbers from input.a(this), stops at 0 and assigns baseInfo on 10.
 * Java serialization goes through readExternal and writeExternal, which pass this instance to h.a.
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

public final class BuildingRefMessage implements o, v, Externalizable {

    private ListHolder baseInfo;

    static final BuildingRefMessage DEFAULT_INSTANCE = new BuildingRefMessage();

    public ListHolder getBaseInfo() {
        // For a null field, a new ListHolder comes back on each call and is not kept.
        return baseInfo == null ? new ListHolder(): baseInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingRefMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingRefMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingRefMessage mm = (BuildingRefMessage)message;
        if(mm.baseInfo != null)
            output.a(10, mm.baseInfo, ListHolder.getSerializer(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingRefMessage mm = (BuildingRefMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    // Handing in the current baseInfo lets a repeated 10 see the earlier result;
                    // the return value replaces it.
                    mm.baseInfo = input.a(mm.baseInfo, ListHolder.getSerializer());
                    break;
                }
                default: {
                    input.a(number, this);
                    break;
                }
            }
            number = input.a(this);
        }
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
