/*
 * Holds a start time and three optional integers and reads and writes them by field number, with
 * the instance acting as its own schema. Fields are written only when non-null, under 10, 20, 30
 * and 50, and are read back by the same numbers.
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
public final class ScoreRecord implements o, v, Externalizable
{
	/**
	 * Stored as a Long and written with output.b, like the timestamps in the other messages;
	 * getStartTime reports 0 when it is unset.
	 */
	private Long startTime;

	private Integer count;

	private Integer level;

	private Integer rank;

	static final ScoreRecord DEFAULT_INSTANCE = new ScoreRecord();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return ScoreRecord.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		ScoreRecord output = (ScoreRecord) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				output.startTime = input.c();
				break;
			case 20:
				output.count = input.g();
				break;
			case 30:
				output.level = input.g();
				break;
			// rank uses 50 and skips 40, so a 40 in the input falls to the default branch and is
			// not stored.
			case 50:
				output.rank = input.g();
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
		ScoreRecord messageInstance = (ScoreRecord) message;
		if(messageInstance.startTime != null)
			output.b(10, messageInstance.startTime.longValue(), false);

		if(messageInstance.count != null)
			output.c(20, messageInstance.count, false);

		if(messageInstance.level != null)
			output.c(30, messageInstance.level, false);

		// Fields are written in number order, 10 through 50, matching the read switch.
		if(messageInstance.rank != null)
			output.c(50, messageInstance.rank, false);

	}

	@Override
	public final boolean a(Object message)
	{
		// Returns true for any message without checking fields, so no field is required.
		return true;
	}

	@Override
	public final Object b()
	{
		return new ScoreRecord();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final Long getStartTime()
	{
		return startTime == null ? 0L : startTime.longValue();
	}

	public final Integer getCount()
	{
		return count == null ? 0 : count.intValue();
	}

	public final Integer getLevel()
	{
		return level == null ? 0 : level.intValue();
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
