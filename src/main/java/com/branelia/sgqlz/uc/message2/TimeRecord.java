/*
 * Holds one timestamp and one integer value and reads and writes them by field number, with the
 * instance serving as its own schema. readExternal and writeExternal route Java serialization
 * through h.a, passing the same instance as both message and schema.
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
public final class TimeRecord implements o, v, Externalizable
{
	/**
	 * Read with input.c() and written with output.b as a long under 10. Null means absent, and
	 * getTimeStamp then reports 0L.
	 */
	private Long timeStamp;

	private Integer value;

	static final TimeRecord DEFAULT_INSTANCE = new TimeRecord();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return TimeRecord.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		TimeRecord output = (TimeRecord) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				output.timeStamp = input.c();
				break;
			case 20:
				output.value = input.g();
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
		TimeRecord messageInstance = (TimeRecord) message;
		// Fields are written in number order, 10 then 20, and only when non-null, so an empty
		// TimeRecord writes no fields.
		if(messageInstance.timeStamp != null)
			output.b(10, messageInstance.timeStamp.longValue(), false);

		if(messageInstance.value != null)
			output.c(20, messageInstance.value, false);

	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		// Gives the reader a fresh instance to fill, instead of the shared DEFAULT_INSTANCE.
		return new TimeRecord();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Long getTimeStamp()
	{
		return timeStamp == null ? 0L : timeStamp.longValue();
	}

	public final Integer getValue()
	{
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
