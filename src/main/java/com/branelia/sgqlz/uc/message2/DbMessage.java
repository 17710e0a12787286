package com.branelia.sgqlz.uc.message2;

import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class DbMessage implements
		o<DbMessage>,v<DbMessage>,Externalizable{
	static final DbMessage INSTANCE = new DbMessage();
	public static v<DbMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return DbMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.DbMessage message) throws IOException {
		// Field 0 ends the loop. Field 20 is read with PageHolderMessage.getDefaultInstance() as its
		// schema, and the writer below must use the same one.
		for(int number=input.a(this);;number=input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.header=input.a(message.header,PairInfo2.schema());
					break;
				case 20:
					message.extra=input.a(message.extra,PageHolderMessage.getDefaultInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.DbMessage message) throws IOException {
		// Writes only non-null fields. The field numbers must stay the same as those read above,
		// or stored data will not read back.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, PageHolderMessage.getDefaultInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.DbMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.DbMessage b() {
		return new DbMessage();
	}
	@Override
	public v<DbMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private PageHolderMessage extra;
	public PageHolderMessage getExtra() {
		// While extra is null, every call returns a new PageHolderMessage that is not stored, so
		// edits to it are lost. The header field has no getter here.
		return extra==null?new PageHolderMessage():extra;
	}
	@Override
	public void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
		
	}
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}

}
