/*
 * Wraps one optional ItemListMessage6 under number 10 and, unlike the sibling messages, exposes
 * hasOptionInfo to tell an unset field from an empty one. Writing skips the field while it is
 * null. Reading loops on numbers from input.a(this) until 0, assigning the field on 10 and handing
 * other numbers to input.a(number, this). readExternal and writeExternal pass this instance to
 * h.a.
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

public final class BuildingOptionalMessage implements o, v, Externalizable {

    private ItemListMessage6 optionInfo;

    static final BuildingOptionalMessage DEFAULT_INSTANCE = new BuildingOptionalMessage();

    public boolean hasOptionInfo() {
        // Tests the field directly, since getOptionInfo never returns null and so cannot show
        // whether a value was read.
        return optionInfo != null;
    }

    public ItemListMessage6 getOptionInfo() {
        // The empty ItemListMessage6 made here is not stored, so hasOptionInfo still returns false
        // afterwards.
        return optionInfo == null ? new ItemListMessage6(): optionInfo;
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public String a() {
        return BuildingOptionalMessage.class.getName();
    }

    @Override
    public Object b() {
        return new BuildingOptionalMessage();
    }

    @Override
    public v c() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void a(p output, Object message)
            throws IOException {
        final BuildingOptionalMessage mm = (BuildingOptionalMessage)message;
        if(mm.optionInfo != null)
            output.a(10, mm.optionInfo, ItemListMessage6.getDefaultInstance(), false);
    }

    @Override
    public void a(l input, Object message)
            throws IOException {
        final BuildingOptionalMessage mm = (BuildingOptionalMessage)message;
        int number = input.a(this);
        for(;;) {
            switch(number) {
                case 0:
                    return;
                case 10: {
                    // The current value is the first argument, and the result replaces it.
                    mm.optionInfo = input.a(mm.optionInfo, ItemListMessage6.getDefaultInstance());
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
