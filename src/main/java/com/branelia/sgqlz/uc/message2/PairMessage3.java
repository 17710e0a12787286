/*
 * Holds two optional Integer values and supplies its own field-numbered read and write routines,
 * which Externalizable serialization uses by handing the stream and this object, twice, to
 * com.b.a.h.a. Reading loops on numbers taken from the input until it gets 0, storing 0x0a into
 * first and 0x14 into second, while writing emits only non-null fields under those same numbers.
 * getInstance and c return one shared object, and b creates new empty ones.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings({"unchecked","rawtypes"})
public final class PairMessage3 implements com.b.a.o, com.b.a.v ,Externalizable{
    
    // Built when the class loads; getInstance and c both hand out this same object rather than a
    // new one.
    static final PairMessage3 instance = new PairMessage3();
    
    public static com.b.a.v getInstance(){
        return instance;
    }
    
    private Integer first;
    private Integer second;
    
    
    @Override
    public String a() {
        return PairMessage3.class.getName();
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        
        
        // The values go into the message argument, not into this, and the cast throws
        // ClassCastException if that argument is not a PairMessage3.
        PairMessage3 pair =(PairMessage3)message; int fieldNumber = input.a(this);
        while(true)
        {
            switch(fieldNumber)
            {
                // Apart from an exception, 0 is the only way out of the loop.
                case 0x0:
                    return;
                    
                case 0x0a:
                   pair.first = input.g();
                   break;
                   
                case 0x14:
                   pair.second = input.g();
                   break;
                   
                default:
                {
                   // An unknown number is passed back to input along with this object, and the
                   // loop then asks for the next number instead of stopping.
                   input.a(fieldNumber, this);
                }
            }
            
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        
        PairMessage3 pair = (PairMessage3)message;
                
        // A null field is skipped entirely, so reading that output back leaves the target's field
        // as it was, and the getter reports 0.
        if( pair.first != null )
        {
            output.c(0xa, pair.first, false);
        }
        
        if( pair.second != null )
        {
            output.c(0x14, pair.second, false);
        }
        
    }

    @Override
    public boolean a(Object message) {
        return true;
    }

    @Override
    public Object b() {
        return new PairMessage3();
    }

    @Override
    public com.b.a.v c() {
        return instance;
    }

    
    // An unset value comes back as 0, so callers cannot tell it apart from an explicit 0.
    public final Integer getFirst() {
        return first == null? 0: first;
    }

    public final Integer getSecond() {
        return second == null? 0: second;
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
