/*
 * Pairs one optional PairInfo2 header with a repeated list of TargetMessage entries and reads and
 * writes them by field number, with the instance as its own schema. The header is handed in as the
 * existing object and replaced by the result. Each entry under 20 is read into a fresh element and
 * appended, so entry order is kept.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 带自身读写模式的可序列化消息
public final class TeamRoster2 implements o, v, Externalizable
{
	private PairInfo2 header;

	private List entries;

	static final TeamRoster2 DEFAULT_INSTANCE = new TeamRoster2();

	public static v getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final String a()
	{
		return TeamRoster2.class.getName();
	}

	// 按字段编号逐个读取，编号 0 表示结束
	@Override
	public final void a(l input, Object message) throws IOException
	{
		TeamRoster2 output = (TeamRoster2) message;
		int number = input.a(this);
		while(true)
		{
			switch(number)
			{
			case 0:
				return;
			case 10:
				output.header = input.a(output.header, PairInfo2.schema());
				break;
			case 20:
				if(output.entries == null)
					output.entries = new ArrayList();
				// null is passed so that each 20 becomes a new TargetMessage; two entries in the
				// stream give a list of two.
				output.entries.add((TargetMessage)input.a(null, TargetMessage.schema()));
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
		TeamRoster2 messageInstance = (TeamRoster2) message;
		if(messageInstance.header != null)
			output.a(10, messageInstance.header, PairInfo2.schema(), false);

		// Null entries are skipped and an empty list writes nothing. After reading that back,
		// getEntries returns a new, unstored empty list.
		if(messageInstance.entries != null)
		{
			for(Iterator iterPerson = messageInstance.entries.iterator(); iterPerson.hasNext();)
			{
				TargetMessage person = (TargetMessage) iterPerson.next();
				if(person != null)
					output.a(20, person, TargetMessage.schema(), true);
			}
			
		}
		
	}

	@Override
	public final boolean a(Object message)
	{
		return true;
	}

	@Override
	public final Object b()
	{
		return new TeamRoster2();
	}

	@Override
	public final v c()
	{
		return DEFAULT_INSTANCE;
	}

	public final List getEntries()
	{
		return entries == null ? new ArrayList() : entries;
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
