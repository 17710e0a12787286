/*
 * Carries a record of six optional Integer fields, three optional String fields, a Boolean flag
 * and a list of nested PageSizeMessage items, with its own field-numbered read and write routines
 * that Externalizable serialization passes to com.b.a.h.a. Reading loops on numbers from the input
 * until it gets 0, filling the field that matches each number and appending one item for each 0xc8
 * entry. Writing emits each non-null field under the same number and then every non-null item. The
 * getters turn unset values into 0, an empty string, false or a new empty list.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"unchecked","rawtypes"})
public final class RecordMessage3 implements com.b.a.o, com.b.a.v ,Externalizable{
    
    // getInstance and c both return this one object.
    static final RecordMessage3 instance = new RecordMessage3();
    
    public static com.b.a.v getInstance(){
        return instance;
    }
    
    private Integer code;     //编号
    private String text;      //文本
    private Integer status;   //状态
    private Integer level;    //级别
    private Integer score;    //积分
    private Integer extra;    //附加项
    private String title;     //标题
    private String label;     //标签
    private Integer total;    //合计
    // A raw list: reading fills it only with PageSizeMessage objects, and writing casts each
    // non-null element back, so an element of any other type throws ClassCastException during a
    // write.
    private List items;       //项
    // Every object made with new starts out holding the shared TRUE object, which the write
    // routine recognises by reference.
    private Boolean enabled = TRUE;
    
    // Declared after instance, so the shared instance itself starts with enabled == null
    static final Boolean TRUE = new Boolean(true);
    
    
    @Override
    public String a() {
        return RecordMessage3.class.getName();
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        
        
        // The values go into the message argument, not into this, and the cast throws
        // ClassCastException for any other type.
        RecordMessage3 record =(RecordMessage3)message; int fieldNumber = input.a(this);
        while(true)
        {
            switch(fieldNumber)
            {
                case 0x0:
                    return;
                    
                case 0x0a:
                   record.code = input.g();
                   break;
                   
                case 0x14:
                   record.text = input.i();
                   break;
                   
                case 0x1e:
                   record.status = input.g();
                   break;
                   
                case 0x28:
                   record.level = input.g();
                   break;
                   
                case 0x32:
                   record.score = input.g();
                   break;
                   
                case 0x46:
                   record.extra = input.g();
                   break;
                   
                case 0x5a:
                   record.title = input.i();
                   break;
                   
                case 0x64:
                   record.label = input.i();
                   break;
                   
                case 0x6e:
                   record.total = input.g();
                   break;
                   
                case 0x82:
                   // Stores the result of input.f() here, replacing the TRUE object the field
                   // started with.
                   record.enabled = input.f();
                   break;
                   
                case 0xc8:
                {
                    // The list is created only when the first item arrives, so a record with no
                    // 0xc8 entries keeps items null and getItems returns a fresh empty list.
                    if( record.items == null ) record.items = new ArrayList();
                    // Each 0xc8 entry adds exactly one element, so repeated entries build up in
                    // stream order instead of replacing earlier ones.
                    record.items.add((PageSizeMessage)input.a(null, PageSizeMessage.getDefaultInstance()));
                    break;
                }
                default:
                {
                   // An unknown number is passed back to input with this object, and reading goes
                   // on with the next number.
                   input.a(fieldNumber, this);
                }
            }
            
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        
        RecordMessage3 record = (RecordMessage3)message;
                
        // Null fields are skipped, so the reader leaves the matching target field unset.
        if( record.code != null )
        {
            output.c(0xa, record.code, false);
        }
        
        if( record.text != null )
        {
            output.a(0x14, record.text, false);
        }
        
        if( record.status != null )
        {
            output.c(0x1e, record.status, false);
        }
        
        if( record.level != null )
        {
            output.c(0x28, record.level, false);
        }
        
        if( record.score != null )
        {
            output.c(0x32, record.score, false);
        }
        
        if( record.extra != null )
        {
            output.c(0x46, record.extra, false);
        }
        
        if( record.title != null )
        {
            output.a(0x5a, record.title, false);
        }
        
        if( record.label != null )
        {
            output.a(0x64, record.label, false);
        }
        
        if( record.total != null )
        {
            output.c(0x6e, record.total, false);
        }
        
        // Written only when it is not the shared default object
        if( record.enabled != null && record.enabled != TRUE)
        {
            output.a(0x82, record.enabled.booleanValue(), false);
        }
        
        // Items are written last, after all the single-value fields, each under the same number
        // 0xc8; null elements are skipped, so reading it back can give fewer elements than the
        // list holds.
        if( record.items != null )
        {
            Iterator iterator = record.items.iterator();
            
            while( iterator.hasNext() )
            {
                Object item = iterator.next();
                
                if( item != null )
                {
                    output.a(0xc8, (PageSizeMessage)item, PageSizeMessage.getDefaultInstance(), true);
                }
            }
        }
    }

    @Override
    public boolean a(Object message) {
        return true;
    }
    
    @Override
    public Object b() {
        return new RecordMessage3();
    }

    @Override
    public com.b.a.v c() {
        return instance;
    }
    
    // Unset numbers read as 0 and unset strings as an empty string, which looks the same as an
    // explicit zero or empty value.
    public final Integer getCode() {
        return code == null? 0: code;
    }

    public final String getText() {
        return text == null? "": text;
    }

    public final Integer getStatus() {
        return status == null? 0: status;
    }

    public final Integer getLevel() {
        return level == null? 0: level;
    }

    public final Integer getScore() {
        return score == null? 0: score;
    }

    public final Integer getExtra() {
        return extra == null? 0: extra;
    }

    public final String getTitle() {
        return title == null? "": title;
    }

    public final String getLabel() {
        return label == null? "": label;
    }

    public final Integer getTotal() {
        return total == null? 0: total;
    }

    // An unset flag reads as false, but a newly constructed record reads as true because it starts
    // with TRUE; only the shared instance starts unset.
    public final Boolean getEnabled() {
        return enabled == null? false: enabled;
    }

    // While items is null, each call returns a new list, so adding to it never reaches the record;
    // once items exists, the record's own list is returned.
    public final List getItems() {
        return items == null? new ArrayList(): items;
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
