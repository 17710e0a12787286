/*
 * Wraps one optional LargeRecord, read and written under number 10 through
 * LargeRecord.getSchema(). The message acts as its own handler for both directions and for Java
 * serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * 封装一个LargeRecord
 */
public final class LargeRecordMessage implements o, v, Externalizable
{

	/**
	 * Null until read or set, and not written while null.
	 */
	private LargeRecord data;
	static final LargeRecordMessage INSTANCE = new LargeRecordMessage();

	@Override
	public String a()
	{
		return LargeRecordMessage.class.getName();
	}

	@Override
	public void a(l stream, Object obj) throws IOException
	{
		final LargeRecordMessage msg = (LargeRecordMessage) obj;
		// Number 0 stops the loop. Number 10 passes the current record with
		// LargeRecord.getSchema() and stores whatever the call returns. Other numbers go to
		// stream.a(i, this).
		for (int i = stream.a(this);; i = stream.a(this))
		{
			switch (i)
			{
			case 0:
				return;
			case 10:
				msg.data = stream.a(
						msg.data, LargeRecord.getSchema());
				break;
			default:
				stream.a(i, this);
				break;
			}
		}
	}

	@Override
	public void a(p stream, Object obj) throws IOException
	{
		final LargeRecordMessage msg = (LargeRecordMessage) obj;
		if (msg.data != null)
		{
			// Only a present record is emitted, with false as the final argument.
			stream.a(10, msg.data,
					LargeRecord.getSchema(), false);
		}
	}

	@Override
	public boolean a(Object message)
	{
		return true;
	}

	@Override
	public Object b()
	{
		return new LargeRecordMessage();
	}

	@Override
	public v c()
	{
		return INSTANCE;
	}
	public LargeRecord getData()
	{
		// Callers get a blank LargeRecord when unset, and it is not saved back into data.
		return data != null ? data : new LargeRecord();
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException
	{
		h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException
	{
		h.a(output, this, this);
	}
}
