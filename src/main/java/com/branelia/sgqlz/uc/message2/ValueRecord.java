/*
 * Holds two optional integers, value and extra, and reads and writes them by field number, with
 * the instance acting as its own schema for the read loop and for readExternal/writeExternal.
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

// 带自身读写模式的可序列化消息
public final class ValueRecord implements o, v, Externalizable
{
	private Integer value;

	private Integer extra;

	static final ValueRecord DEFAULT_INSTANCE = new ValueRecord();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return ValueRecord.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		ValueRecord output = (ValueRecord) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				output.value = input.g();
				break;
			case 20:
				// extra is read from 20 and written back under 20, so it survives a round trip
				// even though only value has a getter.
				output.extra = input.g();
				break;
			default:
				{
					input.a(number, this);
				}
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException
	{
		ValueRecord messageInstance = (ValueRecord) message;
		// Each field is written only when non-null. A record with value 3 and no extra writes just
		// field 10, and reading it back leaves extra null.
		if(messageInstance.value != null)
			output.c(10, messageInstance.value, false);

		if(messageInstance.extra != null)
			output.c(20, messageInstance.extra, false);

	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new ValueRecord();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Integer getValue()
	{
		// Returns 0 both for an unset value and for a stored 0.
		return value == null ? 0 : value.intValue();
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException
	{
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException
	{
		h.a(output, this, this);
	}
}
