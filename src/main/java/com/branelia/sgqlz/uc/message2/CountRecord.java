/*
 * Carries one optional score, reading and writing it by field number, with the instance serving as
 * its own schema for both the read loop and readExternal/writeExternal.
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
public final class CountRecord implements o, v, Externalizable
{
	private Integer score;

	static final CountRecord DEFAULT_INSTANCE = new CountRecord();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return CountRecord.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		CountRecord output = (CountRecord) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				// Only number 10 is kept, and a later 10 in the same input overwrites the value
				// assigned from an earlier one.
				output.score = input.g();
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
		CountRecord messageInstance = (CountRecord) message;
		// A null score writes nothing, so after a round trip the field is still null and getScore
		// returns 0. A stored 0 is written and reads back as 0.
		if(messageInstance.score != null)
			output.c(10, messageInstance.score, false);

	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new CountRecord();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Integer getScore()
	{
		return score == null ? 0 : score.intValue();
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
